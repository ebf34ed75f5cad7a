package net.altatro.NTAC;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * What the water-walk check asks about a player's vehicle and the water around them.
 */
public class Vehicles {

    public static boolean isRiding(Player player) {
        return player.getVehicle() != null;
    }

    public static boolean isRiding(Player player, EntityType type) {
        return player.getVehicle() != null && player.getVehicle().getType() == type;
    }

    // A boat within a block and a half of the location
    public static boolean boatAt(Location location) {
        for (Entity entity : location.getWorld().getEntities()) {
            if (entity instanceof Boat && entity.getLocation().distanceSquared(location) < 2.25) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOnLilyPad(Player player) {
        return player.getLocation().getBlock().getRelative(0, -1, 0).getType() == Material.WATER_LILY;
    }

    public static boolean isInLiquid(Player player, Material liquid) {
        return player.getLocation().getBlock().getType() == liquid;
    }

    // Water right under the feet: the player stands on its surface
    public static boolean isSubmerged(Player player) {
        Material below = player.getLocation().getBlock().getRelative(0, -1, 0).getType();
        return below == Material.WATER || below == Material.STATIONARY_WATER;
    }

    // A solid block under or beside the feet holds the player up
    public static boolean isStuck(Player player) {
        return !LocationUtils.isAllowedLocation(player.getLocation());
    }
}
