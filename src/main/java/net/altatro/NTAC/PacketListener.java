package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.plugin.Plugin;

/**
 * ProtocolLib packet listener that forwards received packets to the plugin
 */
class PacketListener extends PacketAdapter {

    final NTAC ntac;

    /**
     * Only incoming packets of the types given here reach NTAC, in the listener order set by
     * priority.
     */
    PacketListener(NTAC ntac, Plugin plugin, ListenerPriority priority, PacketType ... types) {
        super(plugin, priority, types);
        this.ntac = ntac;
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
        // Sent packets are never forwarded, since only receiving is overridden.
        ntac.handlePacket(event);
    }
}
