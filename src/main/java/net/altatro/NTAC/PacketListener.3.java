package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.plugin.Plugin;

/**
 * ProtocolLib adapter whose priority and packet types are fixed at construction, so only those
 * types arrive here.
 */
class PacketListener extends PacketAdapter {
    final PacketHandler handler;

    PacketListener(PacketHandler handler, Plugin plugin, ListenerPriority priority, PacketType... types){ super(plugin, priority, types); this.handler = handler; }

    // Forwards every received packet to the owning handler
    @Override
    public void onPacketReceiving(PacketEvent event){
        handler.handlePacketReceiving(event);
    }
}
