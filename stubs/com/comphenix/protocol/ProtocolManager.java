// Stand-in for ProtocolLib 4: keeps the packet listeners and hands received client packets to them.
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ProtocolManager {
    private final List<PacketListener> listeners = new ArrayList<>();

    public void addPacketListener(PacketListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePacketListener(PacketListener listener) {
        listeners.remove(listener);
    }

    public void removePacketListeners(Plugin plugin) {
        listeners.removeIf(listener -> listener.getPlugin() == plugin);
    }

    // Stand-in helper for the host: the client sent this packet. Every listener whose receiving
    // whitelist holds the type sees it, LOWEST to MONITOR (registration order within a priority),
    // cancelled or not. Returns the event so the caller can tell whether it was cancelled.
    public PacketEvent receiveClientPacket(Player player, PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet, player);
        List<PacketListener> targets = new ArrayList<>();
        for (PacketListener listener : listeners) {
            if (listener.getReceivingWhitelist().getTypes().contains(packet.getType())) {
                targets.add(listener);
            }
        }
        targets.sort(Comparator.comparing(listener -> listener.getReceivingWhitelist().getPriority()));
        for (PacketListener listener : targets) {
            try {
                listener.onPacketReceiving(event);
            } catch (RuntimeException e) {
                // ProtocolLib reports a failing listener on the console and goes on with the others
                Bukkit.getServer().logError("[ProtocolLib] " + listener.getPlugin().getName()
                        + " failed on packet " + packet.getType(), e);
            }
        }
        return event;
    }
}
