package net.altatro.NTAC;
import java.util.UUID;
import org.bukkit.entity.Player;

public class PlayerValueTracker {

    public void record(Player player, double value) {
        record(player.getUniqueId(), value);
    }

    public void record(UUID uuid, double value) {
        valueMap.put(uuid, value);
        // The timestamp marks when this UUID's latest value was recorded.
        timeMap.put(uuid, System.currentTimeMillis());
    }

}
