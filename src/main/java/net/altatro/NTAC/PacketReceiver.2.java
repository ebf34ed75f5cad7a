package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.plugin.Plugin;

/**
 * Forwards only incoming packets of the registered types to the handler; outgoing packets pass
 * through untouched.
 */
class PacketReceiver extends PacketAdapter {

	final PacketHandler handler;
	
	PacketReceiver(PacketHandler handler, Plugin plugin, ListenerPriority priority, PacketType... types) {
		super(plugin, priority, types);
		this.handler = handler;
	}
	
	@Override
	public void onPacketReceiving(PacketEvent event) {
		this.handler.handle(event);
	}

}
