// Stand-in for ProtocolLib 4: keeps the packet listeners and hands them received client packets.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<>();

    public void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(l -> l.priority));
    }

    // Stand-in helper for the host: listeners of the packet's type see it by priority, cancelled
    // or not; one that throws is reported and the others go on.
    public PacketEvent receiveClientPacket(Player player, PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet, player);
        for (PacketAdapter listener : listeners) {
            if (listener.types.contains(packet.getType())) {
                try {
                    listener.onPacketReceiving(event);
                } catch (RuntimeException e) {
                    Bukkit.getServer().logError(listener.plugin.getName() + " failed on a " + packet.getType().name() + " packet", e);
                }
            }
        }
        return event;
    }
}
