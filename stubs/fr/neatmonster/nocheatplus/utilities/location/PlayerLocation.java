// Stand-in for NoCheatPlus: a player's position, asked about the blocks around it.
package fr.neatmonster.nocheatplus.utilities.location;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerLocation {
    private Location location;
    private double yOnGround;

    public void set(Location location, Player player, double yOnGround) {
        this.location = location;
        this.yOnGround = yOnGround;
    }

    // A solid block under the player's box (x and z +-0.3) whose top is at most yOnGround
    // (+0.001) below the feet, or that holds the feet.
    public boolean isOnGround() {
        double x = location.getX(), y = location.getY(), z = location.getZ();
        for (int bx = floor(x - 0.3); bx <= floor(x + 0.3); bx++) {
            for (int bz = floor(z - 0.3); bz <= floor(z + 0.3); bz++) {
                for (int by = floor(y - yOnGround - 0.001); by <= floor(y - 1.0E-9); by++) {
                    if (location.getWorld().getBlockAt(bx, by, bz).getType().isSolid()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static int floor(double value) {
        return (int) Math.floor(value);
    }
}
