/*
 * Asks the NoCheatPlus movement helper whether a player, at the spot where they stand now, counts
 * as being on the ground.
 */
package net.altatro.NTAC;

import fr.neatmonster.nocheatplus.NCPAPIProvider;
import fr.neatmonster.nocheatplus.checks.moving.model.MoveInfo;
import fr.neatmonster.nocheatplus.checks.moving.util.AuxMoving;

import org.bukkit.entity.Player;

public class GroundCheck {
  public static boolean isOnGround(Player player) {
    AuxMoving auxMoving = NCPAPIProvider.getNoCheatPlusAPI().getGenericInstance(AuxMoving.class);
    MoveInfo moveInfo = auxMoving.usePlayerMoveInfo();
     // Only the player's current location is supplied and the destination is null, so the result
     // is read from the from side.
     moveInfo.set(player, player.getLocation(), null, 0.0D);
     return moveInfo.from.isOnGround();
  }
}
