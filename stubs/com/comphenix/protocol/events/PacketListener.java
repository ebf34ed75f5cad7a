// Stand-in for ProtocolLib 4: what the protocol manager calls for the packets it handles.
package com.comphenix.protocol.events;

import org.bukkit.plugin.Plugin;

public interface PacketListener {
    void onPacketReceiving(PacketEvent event);

    void onPacketSending(PacketEvent event);

    ListeningWhitelist getReceivingWhitelist();

    ListeningWhitelist getSendingWhitelist();

    Plugin getPlugin();
}
