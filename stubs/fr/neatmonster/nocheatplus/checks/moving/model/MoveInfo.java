// Stand-in for NoCheatPlus: the two ends of a player's move.
package fr.neatmonster.nocheatplus.checks.moving.model;

import fr.neatmonster.nocheatplus.utilities.location.PlayerLocation;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MoveInfo {
    public final PlayerLocation from = new PlayerLocation();
    public final PlayerLocation to = new PlayerLocation();

    // With to == null only from is set.
    public void set(Player player, Location from, Location to, double yOnGround) {
        cleanup();
        this.from.set(from, player, yOnGround);
        if (to != null) {
            this.to.set(to, player, yOnGround);
        }
    }

    public void cleanup() {
        from.cleanup();
        to.cleanup();
    }
}
