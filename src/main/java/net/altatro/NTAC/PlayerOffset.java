package net.altatro.NTAC;

import org.bukkit.entity.Player;

public class PlayerOffset {

    // Moves the player's offset forward by the given distance.
    public void advance(Player player, double d) {
        // A negative distance moves the offset backward, like retreat.
        offset(player, offset(player) + d);
    }

    // Moves the player's offset backward by the given distance.
    public void retreat(Player player, double d) {
        // Mirrors advance: retreat(p, d) equals advance(p, -d).
        offset(player, offset(player) - d);
    }
}
