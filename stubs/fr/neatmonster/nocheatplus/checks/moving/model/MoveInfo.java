// Stand-in for NoCheatPlus: the two ends of a player's move (only from is kept: the plug-in passes no target).
package fr.neatmonster.nocheatplus.checks.moving.model;

import fr.neatmonster.nocheatplus.utilities.location.PlayerLocation;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MoveInfo {
    public final PlayerLocation from = new PlayerLocation();

    public void set(Player player, Location from, Location to, double yOnGround) {
        this.from.set(from, player, yOnGround);
    }
}
