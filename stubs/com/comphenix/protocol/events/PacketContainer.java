// Stand-in for ProtocolLib 4: a packet's fields, grouped by kind, with each type's field layout.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers.PlayerAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PacketContainer {
    private final PacketType type;
    private final List<Object> booleans = new ArrayList<>();
    private final List<Object> integers = new ArrayList<>();
    private final List<Object> bytes = new ArrayList<>();
    private final List<Object> strings = new ArrayList<>();
    private final List<Object> playerActions = new ArrayList<>();

    public PacketContainer(PacketType type) {
        this.type = type;
        // the fields each client packet carries, with the values a fresh packet has
        if (type == PacketType.Play.Client.ABILITIES) {
            // invulnerable, flying, allowFlight, instantBuild
            booleans.addAll(Arrays.asList(false, false, false, false));
        } else if (type == PacketType.Play.Client.ENTITY_ACTION) {
            // entity id, jump boost; the action
            integers.addAll(Arrays.asList(0, 0));
            playerActions.add(null);
        } else if (type == PacketType.Play.Client.SETTINGS) {
            // locale; view distance, skin parts; chat colours
            strings.add("en_us");
            integers.addAll(Arrays.asList(0, 0));
            booleans.add(true);
        } else if (type == PacketType.Play.Client.CHAT) {
            strings.add("");
        } else if (type == PacketType.Play.Client.POSITION || type == PacketType.Play.Client.POSITION_LOOK
                || type == PacketType.Play.Client.LOOK || type == PacketType.Play.Client.FLYING) {
            // on ground
            booleans.add(false);
        }
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<Boolean> getBooleans() {
        return new StructureModifier<>(booleans, Boolean.class);
    }

    public StructureModifier<Integer> getIntegers() {
        return new StructureModifier<>(integers, Integer.class);
    }

    public StructureModifier<Byte> getBytes() {
        return new StructureModifier<>(bytes, Byte.class);
    }

    public StructureModifier<String> getStrings() {
        return new StructureModifier<>(strings, String.class);
    }

    public StructureModifier<PlayerAction> getPlayerActions() {
        return new StructureModifier<>(playerActions, PlayerAction.class);
    }
}
