package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.plugin.Plugin;

/**
 * Listens only for the packet types given at construction, at the chosen priority, and leaves all
 * handling to the PacketHandler.
 */
class ReceivingAdapter extends PacketAdapter{

    final PacketHandler handler;

    // Forwards every received packet to the owning handler
    @Override
    public void onPacketReceiving(final PacketEvent event){
        handler.handlePacketReceiving(event);
    }

    public ReceivingAdapter(final PacketHandler target, final Plugin plugin, final ListenerPriority priority, final PacketType... types){
        super(plugin, priority, types);
        this.handler = target;
    }
}
