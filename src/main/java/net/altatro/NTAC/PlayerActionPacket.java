/*
 * Holds the ProtocolLib container and reads its first player-action field on each call to
 * getAction, without caching it.
 */
package net.altatro.NTAC;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;

/**
 * Reads the action of a client's entity-action packet.
 */
public class PlayerActionPacket {
    private final PacketContainer packet;

    public PlayerActionPacket(PacketContainer packet) {
        this.packet = packet;
    }

    public EnumWrappers.PlayerAction getAction() {
        return packet.getPlayerActions().read(0);
    }
}
