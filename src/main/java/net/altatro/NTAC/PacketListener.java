package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;

/**
 * ProtocolLib packet listener that forwards received packets to the owner's handler
 */
class PacketListener extends PacketAdapter {

    final Consumer<PacketEvent> handler;

    /**
     * Only incoming packets of the types given here reach the handler, in the listener order set by
     * priority.
     */
    PacketListener(Consumer<PacketEvent> handler, Plugin plugin, ListenerPriority priority, PacketType ... types) {
        super(plugin, priority, types);
        this.handler = handler;
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
        // Sent packets are never forwarded, since only receiving is overridden.
        handler.accept(event);
    }
}
