package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.plugin.Plugin;

/**
 * Forwards every received packet of the registered types to one PacketHandler; outgoing packets
 * are not handled here.
 */
class PacketReceiver extends PacketAdapter {

    final PacketHandler handler;

    PacketReceiver(PacketHandler handler, Plugin plugin, ListenerPriority listenerPriority, PacketType... packetTypes) {
        // ProtocolLib delivers only the listed packet types, at this priority.
        super(plugin, listenerPriority, packetTypes);
        this.handler = handler;
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
        handler.handlePacket(event);
    }
}
