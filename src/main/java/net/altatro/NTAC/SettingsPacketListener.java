package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;

import java.util.HashMap;
import org.bukkit.event.Listener;

public class SettingsPacketListener extends NtacModule implements Listener {
	
	private static final String[] STRINGS;
	
	public SettingsPacketListener(NTAC ntac) {
		super(ntac, STRINGS[3]);
		
		// Create these before registering the adapter below, since ProtocolLib can hand it
		// settings packets as soon as it is added.
		pendingSettings = new HashMap<>();
		settingsCache = new HashMap<>();
		settingsTracker = new SettingsTracker();
		
		// Register for client settings packets
		settingsPacketListener = new SettingsPacketAdapter(this, ntac, ListenerPriority.HIGH, PacketType.Play.Client.SETTINGS);
		ProtocolLibrary.getProtocolManager().addPacketListener(settingsPacketListener);
		
		init();
	}
}
