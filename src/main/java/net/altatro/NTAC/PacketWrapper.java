package net.altatro.NTAC;

import com.comphenix.protocol.events.PacketContainer;

/**
 * Reads the displayed skin parts, a byte mask, from a client's settings packet.
 */
public class PacketWrapper {
    private final PacketContainer packet;

    public PacketWrapper(PacketContainer packet) {
        this.packet = packet;
    }

    public int getSkinParts() {
        return packet.getIntegers().read(1);
    }
}
