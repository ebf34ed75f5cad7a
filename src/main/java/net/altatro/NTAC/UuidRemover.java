package net.altatro.NTAC;
import java.util.UUID;
import org.bukkit.entity.Player;

public class UuidRemover {

    public void remove(Player player) {
        remove(player.getUniqueId());
    }

    /**
     * Drops the id from all three collections together.
     */
    public void remove(UUID id) {
        pendingUuids.remove(id);
        sessionUuids.remove(id);
        playerUuids.remove(id);
    }
}
