// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit;

import java.util.Locale;

// The block and item types the plug-in and the host use, with their 1.12 numeric ids.
public enum Material {
    AIR(0, Kind.OPEN),
    STONE(1, Kind.SOLID),
    GRASS(2, Kind.SOLID),
    DIRT(3, Kind.SOLID),
    COBBLESTONE(4, Kind.SOLID),
    WOOD(5, Kind.SOLID),
    BEDROCK(7, Kind.SOLID),
    WATER(8, Kind.LIQUID),
    STATIONARY_WATER(9, Kind.LIQUID),
    LAVA(10, Kind.LIQUID),
    STATIONARY_LAVA(11, Kind.LIQUID),
    SAND(12, Kind.SOLID),
    GRAVEL(13, Kind.SOLID),
    GOLD_ORE(14, Kind.SOLID),
    IRON_ORE(15, Kind.SOLID),
    COAL_ORE(16, Kind.SOLID),
    LOG(17, Kind.SOLID),
    LEAVES(18, Kind.SOLID),
    GLASS(20, Kind.SOLID),
    WEB(30, Kind.OPEN),
    WOOL(35, Kind.SOLID),
    GOLD_BLOCK(41, Kind.SOLID),
    IRON_BLOCK(42, Kind.SOLID),
    CHEST(54, Kind.SOLID),
    DIAMOND_ORE(56, Kind.SOLID),
    DIAMOND_BLOCK(57, Kind.SOLID),
    LADDER(65, Kind.OPEN),
    SNOW(78, Kind.OPEN),
    ICE(79, Kind.SOLID),
    SNOW_BLOCK(80, Kind.SOLID),
    CACTUS(81, Kind.SOLID),
    SOUL_SAND(88, Kind.SOLID),
    VINE(106, Kind.OPEN),
    WATER_LILY(111, Kind.OPEN),
    EMERALD_ORE(129, Kind.SOLID),
    EMERALD_BLOCK(133, Kind.SOLID),
    STAINED_GLASS_PANE(160, Kind.SOLID),
    SLIME_BLOCK(165, Kind.SOLID),
    BARRIER(166, Kind.SOLID),
    PACKED_ICE(174, Kind.SOLID),
    ARROW(262, Kind.ITEM),
    DIAMOND(264, Kind.ITEM),
    DIAMOND_SWORD(276, Kind.TOOL),
    FEATHER(288, Kind.ITEM),
    MINECART(328, Kind.TOOL),
    BOAT(333, Kind.TOOL),
    PAPER(339, Kind.ITEM),
    BOOK(340, Kind.ITEM),
    COMPASS(345, Kind.ITEM),
    WATCH(347, Kind.ITEM),
    ENDER_PEARL(368, Kind.ITEM),
    EMERALD(388, Kind.ITEM),
    SKULL_ITEM(397, Kind.ITEM),
    CHORUS_FRUIT(432, Kind.ITEM),
    ELYTRA(443, Kind.TOOL);

    private enum Kind { OPEN, SOLID, LIQUID, ITEM, TOOL }

    private final int id;
    private final Kind kind;

    Material(int id, Kind kind) {
        this.id = id;
        this.kind = kind;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    public boolean isBlock() {
        return kind == Kind.OPEN || kind == Kind.SOLID || kind == Kind.LIQUID;
    }

    // Blocks a player stands on / cannot walk through.
    public boolean isSolid() {
        return kind == Kind.SOLID;
    }

    // Stand-in helper (not in Bukkit 1.12's Material).
    public boolean isLiquid() {
        return kind == Kind.LIQUID;
    }

    public int getMaxStackSize() {
        if (kind == Kind.TOOL) {
            return 1;
        }
        return this == ENDER_PEARL || this == SNOW_BLOCK ? 16 : 64;
    }

    // Exact enum name, or null.
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Deprecated
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }

    // Lenient lookup: any case, spaces/dashes for underscores, "minecraft:" prefix, or a numeric id.
    public static Material matchMaterial(String name) {
        String key = name.trim();
        if (key.matches("\\d+")) {
            return getMaterial(Integer.parseInt(key));
        }
        if (key.toLowerCase(Locale.ROOT).startsWith("minecraft:")) {
            key = key.substring("minecraft:".length());
        }
        key = key.toUpperCase(Locale.ROOT).replaceAll("[\\s-]+", "_");
        return getMaterial(key);
    }
}
