package net.altatro.NTAC;
import java.util.Map;
import java.util.UUID;
import org.bukkit.entity.Player;

public class UuidLookup {
    // Returns -1 when no id is stored for the given UUID
    public long findId(UUID playerUUID) {
        // The raw map yields Object, so the stored value is cast to Long.
        return playerIds.containsKey(playerUUID) ? (Long) playerIds.get(playerUUID) : -1L;
    }

    /**
     * Players with no stored id also get -1.
     */
    public long findId(Player player) {
        UUID playerUUID = player.getUniqueId();
        return findId(playerUUID);
    }

    public Map getIdMap() {
        return idMap;
    }

}
