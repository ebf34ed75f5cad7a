// Stand-in for ProtocolLib 4: the client packet types the plug-in listens to.
package com.comphenix.protocol;

import java.util.Locale;

public class PacketType {
    private final String name;

    private PacketType(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    // Stand-in helper for the host: the client type with that name (any case).
    public static PacketType fromName(String name) {
        try {
            return (PacketType) Play.Client.class.getField(name.toUpperCase(Locale.ROOT)).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no packet type " + name);
        }
    }

    public static class Play {
        public static class Client {
            public static final PacketType ABILITIES = new PacketType("ABILITIES");
            public static final PacketType ENTITY_ACTION = new PacketType("ENTITY_ACTION");
            public static final PacketType SETTINGS = new PacketType("SETTINGS");
            public static final PacketType POSITION = new PacketType("POSITION");
            public static final PacketType POSITION_LOOK = new PacketType("POSITION_LOOK");
        }
    }
}
