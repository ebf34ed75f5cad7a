// Stand-in for ProtocolLib 4: the packet types the plug-in listens to (packets the client sends).
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;

public class PacketType {
    private static final List<PacketType> ALL = new ArrayList<>();

    private final String name;

    private PacketType(String name) {
        this.name = name;
        ALL.add(this);
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    // Stand-in helper for the host: the type with that name (ignoring case), or null.
    public static PacketType fromName(String name) {
        Play.Client.init();
        for (PacketType type : ALL) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    public static class Play {
        // Packets sent by the client to the server
        public static class Client {
            public static final PacketType ABILITIES = new PacketType("ABILITIES");
            public static final PacketType ENTITY_ACTION = new PacketType("ENTITY_ACTION");
            public static final PacketType SETTINGS = new PacketType("SETTINGS");
            public static final PacketType POSITION = new PacketType("POSITION");
            public static final PacketType POSITION_LOOK = new PacketType("POSITION_LOOK");
            public static final PacketType LOOK = new PacketType("LOOK");
            public static final PacketType FLYING = new PacketType("FLYING");
            public static final PacketType CHAT = new PacketType("CHAT");

            static void init() {
                // touching the class creates the constants above
            }
        }
    }
}
