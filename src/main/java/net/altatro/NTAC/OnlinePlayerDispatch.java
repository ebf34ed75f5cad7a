package net.altatro.NTAC;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class OnlinePlayerDispatch {

    // Applies the amount to every tracked player that is currently online.
    public void applyToAll(double amount) {
        // Read once before the loop; when set, only the first tracked entry is visited, even if
        // that player is offline.
        boolean stop = ControlFlags.flag;
        for (UUID uuid : (Set<UUID>) player_data_map.keySet()) {
            // Offline players come back null and are skipped.
            Player player = Bukkit.getPlayer(uuid);
            try {
            if (player != null)
                applyToPlayer(player,
                        amount);
            } catch (RuntimeException e) {
                throw e;
            }
            if (stop) break;
        }
    }

    public void applyNegatedToAll(double amount) {
        applyToAll(-amount);
    }
}
