// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit;

import java.util.Locale;

// The block and item types in use, with their 1.12 ids; solid ones are stood on and block moves.
public enum Material {
    AIR(0, false), STONE(1, true), GRASS(2, true), DIRT(3, true), WATER(8, false), STATIONARY_WATER(9, false),
    LAVA(10, false), STATIONARY_LAVA(11, false), WEB(30, false), ICE(79, true), SOUL_SAND(88, true),
    WATER_LILY(111, false), STAINED_GLASS_PANE(160, true), PACKED_ICE(174, true), ARROW(262, false),
    DIAMOND(264, false), MINECART(328, false), BOAT(333, false), COMPASS(345, false);

    private final int id;
    private final boolean solid;

    Material(int id, boolean solid) {
        this.id = id;
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    public int getMaxStackSize() {
        return this == MINECART || this == BOAT ? 1 : 64;
    }

    // Any case, spaces/dashes for underscores, a "minecraft:" prefix, or a numeric id; null when unknown.
    public static Material matchMaterial(String name) {
        String key = name.trim();
        if (key.matches("\\d+")) {
            for (Material material : values()) {
                if (material.id == Integer.parseInt(key)) {
                    return material;
                }
            }
            return null;
        }
        if (key.toLowerCase(Locale.ROOT).startsWith("minecraft:")) {
            key = key.substring("minecraft:".length());
        }
        key = key.toUpperCase(Locale.ROOT).replaceAll("[\\s-]+", "_");
        try {
            return valueOf(key);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
