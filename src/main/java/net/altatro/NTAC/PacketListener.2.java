package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.plugin.Plugin;

/**
 * Handles only incoming packets of the types given at construction, passing each event to the
 * object held in marker.
 */
class PacketListener extends PacketAdapter {

    final ua6a3ua6a1ua6c5ua6d6ua6bfua6efua6b3ua6a5ua6a4ua6aeua6b4ua6e2ua6bdua6d7ua6ccua6cbua6efua6ceua6cbua6cdua6a3ua6ceua6adua6d7ua6e8ua6ebua6d4ua6d3ua6dbua6bdua6a5ua6eaua6c6ua6d1ua6bcua6a4ua6a2ua6b4ua6cfua6c3ua6e4ua6ccua6a9ua6d0ua6e4ua6c9ua6d0ua marker;

    PacketListener(ua6a3ua6a1ua6c5ua6d6ua6bfua6efua6b3ua6a5ua6a4ua6aeua6b4ua6e2ua6bdua6d7ua6ccua6cbua6efua6ceua6cbua6cdua6a3ua6ceua6adua6d7ua6e8ua6ebua6d4ua6d3ua6dbua6bdua6a5ua6eaua6c6ua6d1ua6bcua6a4ua6a2ua6b4ua6cfua6c3ua6e4ua6ccua6a9ua6d0ua6e4ua6c9ua6d0ua key, Plugin plugin, ListenerPriority priority, PacketType... types) {
        // The listener receives only the packet types passed here, at the given priority.
        super(plugin, priority, types);
        this.marker = key;
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
            // Every received event is forwarded with no filtering or cancelling in this method.
            ua6a3ua6a1ua6c5ua6d6ua6bfua6efua6b3ua6a5ua6a4ua6aeua6b4ua6e2ua6bdua6d7ua6ccua6cbua6efua6ceua6cbua6cdua6a3ua6ceua6adua6d7ua6e8ua6ebua6d4ua6d3ua6dbua6bdua6a5ua6eaua6c6ua6d1ua6bcua6a4ua6a2ua6b4ua6cfua6c3ua6e4ua6ccua6a9ua6d0ua6e4ua6c9ua6d0ua.access$000(marker, event);
    }
}
