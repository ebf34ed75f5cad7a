package net.altatro.NTAC;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The player states the speed check reads.
 */
public class Checks {

    // Sneaking on the ground, or in the air when inAir is set
    public static boolean isSneakingMove(Player player, boolean inAir) {
        return player.isSneaking() && GroundCheck.isOnGround(player) != inAir;
    }

    public static boolean isInsideBlock(Location location) {
        return location.getBlock().getType().isSolid();
    }

    // Standing on ice
    public static boolean isFrozen(Player player) {
        Material below = player.getLocation().getBlock().getRelative(0, -1, 0).getType();
        return below == Material.ICE || below == Material.PACKED_ICE;
    }

    public static PotionEffect getSpeedFactor(Player player, PotionEffectType type) {
        for (PotionEffect effect : player.getActivePotionEffects()) {
            if (effect.getType().equals(type)) {
                return effect;
            }
        }
        return null;
    }

    // Creative and spectator players move freely
    public static boolean hasExemption(Player player) {
        return player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR;
    }

    // Gliding with elytra is faster than any limit on foot
    public static boolean hasBypass(Player player) {
        return player.isGliding();
    }
}
