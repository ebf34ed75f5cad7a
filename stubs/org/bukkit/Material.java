// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit;

import java.util.Locale;

// The block and item types in use; solid ones are stood on and block moves.
public enum Material {
    AIR(false), STONE(true), WATER(false), STATIONARY_WATER(false), LAVA(false), STATIONARY_LAVA(false), WEB(false),
    ICE(true), SOUL_SAND(true), WATER_LILY(false), STAINED_GLASS_PANE(true), PACKED_ICE(true), ARROW(false),
    COMPASS(false);

    private final boolean solid;

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    // The type of that name in any case; null when there is none.
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
