// Stand-in for NoCheatPlus: a player's position, asked about the blocks around it.
package fr.neatmonster.nocheatplus.utilities.location;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class PlayerLocation {
    private static final double HALF_WIDTH = 0.3;
    private static final double EPSILON = 0.001;

    private World world;
    private double x, y, z;
    private double yOnGround;

    public void set(Location location, Player player, double yOnGround) {
        this.world = location.getWorld() != null ? location.getWorld() : player.getWorld();
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
        this.yOnGround = yOnGround;
    }

    public void cleanup() {
        world = null;
    }

    // On ground: a solid block under the player's box (x and z +-0.3) whose top is at most
    // yOnGround (+ a small margin) below the feet, or which the feet are inside of.
    public boolean isOnGround() {
        if (world == null) {
            throw new IllegalStateException("location not set");
        }
        int minY = floor(y - yOnGround - EPSILON);
        int maxY = floor(y - 1.0E-9);
        for (int bx = floor(x - HALF_WIDTH); bx <= floor(x + HALF_WIDTH); bx++) {
            for (int bz = floor(z - HALF_WIDTH); bz <= floor(z + HALF_WIDTH); bz++) {
                for (int by = minY; by <= maxY; by++) {
                    if (world.getBlockAt(bx, by, bz).getType().isSolid()) {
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
