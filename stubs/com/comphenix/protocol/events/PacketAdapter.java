// Stand-in for ProtocolLib 4: a listener for received client packets of the given types.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.List;
import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
    // stand-in: read by ProtocolManager
    public final Plugin plugin;
    public final ListenerPriority priority;
    public final List<PacketType> types;

    public PacketAdapter(Plugin plugin, ListenerPriority priority, PacketType... types) {
        this.plugin = plugin;
        this.priority = priority;
        this.types = List.of(types);
    }

    public abstract void onPacketReceiving(PacketEvent event);
}
