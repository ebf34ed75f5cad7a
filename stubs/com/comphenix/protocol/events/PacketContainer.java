// Stand-in for ProtocolLib 4: a client packet's fields, by kind, as a fresh packet holds them.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.PacketType.Play.Client;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers.PlayerAction;
import java.util.ArrayList;
import java.util.List;

public class PacketContainer {
    private final PacketType type;
    private final List<Boolean> booleans = new ArrayList<>();
    private final List<Integer> integers = new ArrayList<>();
    private final List<PlayerAction> playerActions = new ArrayList<>();

    public PacketContainer(PacketType type) {
        this.type = type;
        if (type == Client.ABILITIES) {
            booleans.addAll(List.of(false, false, false, false)); // invulnerable, flying, allowFlight, instantBuild
        } else if (type == Client.ENTITY_ACTION) {
            integers.addAll(List.of(0, 0)); // entity id, jump boost
            playerActions.add(null);
        } else if (type == Client.SETTINGS) {
            integers.addAll(List.of(0, 0)); // view distance, skin parts
            booleans.add(true); // chat colours
        } else {
            booleans.add(false); // POSITION(_LOOK): on ground
        }
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<Boolean> getBooleans() {
        return new StructureModifier<>(booleans);
    }

    public StructureModifier<Integer> getIntegers() {
        return new StructureModifier<>(integers);
    }

    public StructureModifier<PlayerAction> getPlayerActions() {
        return new StructureModifier<>(playerActions);
    }
}
