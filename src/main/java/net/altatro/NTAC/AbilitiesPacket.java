/*
 * Holds a ProtocolLib packet container and reads its boolean fields at index 1 and index 2 afresh
 * on each call.
 */
package net.altatro.NTAC;

import com.comphenix.protocol.events.PacketContainer;

/**
 * Reads the flags of a client's abilities packet.
 */
public class AbilitiesPacket {
    private final PacketContainer packet;

    public AbilitiesPacket(PacketContainer packet) {
        this.packet = packet;
    }

    public boolean isFlying() {
        return packet.getBooleans().read(1);
    }

    public boolean isAllowFlight() {
        return packet.getBooleans().read(2);
    }
}
