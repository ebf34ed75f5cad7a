package net.altatro.NTAC;
import org.bukkit.Material;
import org.bukkit.entity.Boat;

public class BoatAirborneCheck extends Check {
    // A boat counts as airborne when it is neither in water nor on the ground
    private boolean isBoatAirborne(Boat boat){
        // Checks the block the boat occupies, not the one below it.
        Material type = boat.getLocation().getBlock().getType();
        // Still and flowing water are separate materials, so both must count as water.
        return type != Material.STATIONARY_WATER && type != Material.WATER && !boat.isOnGround();
    }
}
