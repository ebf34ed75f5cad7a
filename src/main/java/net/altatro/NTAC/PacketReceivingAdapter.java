package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.plugin.Plugin;

/**
 * Passes every incoming packet of the registered types to one handler; only the receiving
 * direction is overridden.
 */
class PacketReceivingAdapter extends PacketAdapter {
    final Handler handler;

    PacketReceivingAdapter(Handler handler, Plugin plugin, ListenerPriority priority, PacketType... types) {
        super(plugin, priority, types);
        this.handler = handler;
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
        handler.handle(event);
    }
}
