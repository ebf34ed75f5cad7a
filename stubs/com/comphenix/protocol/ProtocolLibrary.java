// Stand-in for ProtocolLib 4: the static entry point to the protocol manager.
package com.comphenix.protocol;

public class ProtocolLibrary {
    private static ProtocolManager manager = new ProtocolManager();

    public static ProtocolManager getProtocolManager() {
        return manager;
    }

    // Stand-in helper: each stand-in server starts with a fresh manager.
    public static void setProtocolManager(ProtocolManager protocolManager) {
        manager = protocolManager;
    }
}
