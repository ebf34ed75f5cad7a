package net.altatro.NTAC;

import java.util.concurrent.Callable;

import org.bukkit.entity.Player;

/**
 * A task that kicks a player with the given reason when called.
 */
final class PlayerKickTask implements Callable<Boolean> {
    final Player player;
    /**
     * Shown to the player as the kick message.
     */
    final String reason;

    PlayerKickTask(Player player, String reason) {
        this.player = player;
        this.reason = reason;
    }

    /**
     * Kick the player
     */
    public Boolean kick() {
        player.kickPlayer(reason);
        return true;
    }

    @Override
    public Boolean call() {
        // Always yields true, because kick has no other outcome; the value only marks that it ran.
        return kick();
    }
}
