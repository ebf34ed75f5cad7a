// Stand-in for ProtocolLib 4: the protocol enums the plug-in reads.
package com.comphenix.protocol.wrappers;

public class EnumWrappers {
    // an entity action packet's action
    public enum PlayerAction {
        START_SNEAKING, STOP_SNEAKING
    }
}
