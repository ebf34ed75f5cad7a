package net.altatro.NTAC;

import org.bukkit.entity.Player;

public class TimeCheck extends AbstractCheck {

    // Applies the penalty once a tracked player's delay since the last recorded time has passed.
    @Override
    public void check(Player player) {
        boolean tracked = tracker.isTracked(player.getUniqueId());
        // When forced, the penalty applies even to untracked players and before the delay elapses.
        if (!CheckFlags.forced) {
            if (!tracked) {
                return;
            }
            long time = System.currentTimeMillis();
            // Penalty waits until lastTime plus delay milliseconds.
            if (time < tracker.lastTime(player) + delay) {
                return;
            }
        }
        tracker.penalty(player, action);
    }
}
