// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.potion;

// An effect of a type at an amplifier (0 = level I); it lasts while the player has it.
public class PotionEffect {
    private final PotionEffectType type;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int amplifier) {
        this.type = type;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
