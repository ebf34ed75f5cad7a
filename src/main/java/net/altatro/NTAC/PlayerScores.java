package net.altatro.NTAC;
import java.util.UUID;
import org.bukkit.entity.Player;

public class PlayerScores {

    public double getScore(Player player) {
        return getScore(player.getUniqueId());
    }

    /**
     * The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    public int getScoreInt(Player player) {
        return (int)getScore(player);
    }

    public boolean hasScore(UUID uuid) {
        return values.containsKey(uuid);
    }
}
