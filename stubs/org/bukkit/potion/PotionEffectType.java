// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.potion;

import java.util.Locale;

// The kinds of potion effects in use.
public final class PotionEffectType {
    public static final PotionEffectType SPEED = new PotionEffectType();
    public static final PotionEffectType SLOW = new PotionEffectType();

    private PotionEffectType() {
    }

    // By name, ignoring case; null when unknown.
    public static PotionEffectType getByName(String name) {
        return switch (name.toUpperCase(Locale.ROOT)) {
            case "SPEED" -> SPEED;
            case "SLOW" -> SLOW;
            default -> null;
        };
    }
}
