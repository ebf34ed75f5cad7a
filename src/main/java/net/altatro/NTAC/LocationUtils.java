package net.altatro.NTAC;

import org.bukkit.block.Block;
import org.bukkit.Location;

public class LocationUtils {

    // False on or against solid ground: a solid block under or beside the feet
    public static boolean isAllowedLocation(Location location) {
        Block feet = location.getBlock();
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 0; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (feet.getRelative(x, y, z).getType().isSolid()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
