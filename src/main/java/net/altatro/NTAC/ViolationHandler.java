package net.altatro.NTAC;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ViolationHandler {
    private Map<UUID, Double> values = new HashMap<>();
    private Map<UUID, Long> times = new HashMap<>();
    private Map<UUID, Location> locations = new HashMap<>();

    
    public double getValue(UUID id) {
        // Untracked ids read as 0.0 without touching the map.
        if (!this.hasScore(id))
            return 0.0;
        return values.get(id);
    }

    public double getScore(Player player) {
        return getValue(player.getUniqueId());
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

    // Moves the player's offset forward by the given distance.
    public void advance(Player player, double d) {
        // A negative distance moves the offset backward, like retreat.
        record(player, getScore(player) + d);
    }

    // Moves the player's offset backward by the given distance.
    public void retreat(Player player, double d) {
        // Mirrors advance: retreat(p, d) equals advance(p, -d).
        record(player, getScore(player) - d);
    }

    public void record(Player player, double value) {
        // The player's place at the first recorded violation is the setback location.
        if (!locations.containsKey(player.getUniqueId()))
            locations.put(player.getUniqueId(), player.getLocation());
        record(player.getUniqueId(), value);
    }

    public void record(UUID uuid, double value) {
        values.put(uuid, value);
        // The timestamp marks when this UUID's latest value was recorded.
        times.put(uuid, System.currentTimeMillis());
    }

    public void remove(Player player) {
        remove(player.getUniqueId());
    }

    /**
     * Drops the player from all three maps together.
     */
    public void remove(UUID id) {
        values.remove(id);
        times.remove(id);
        locations.remove(id);
    }

    // Returns -1 when no time is stored for the given UUID
    public long getTime(UUID playerUUID) {
        return times.containsKey(playerUUID) ? times.get(playerUUID) : -1L;
    }

    /**
     * Players with no stored time also get -1.
     */
    public long getTime(Player player) {
        UUID playerUUID = player.getUniqueId();
        return getTime(playerUUID);
    }

    public Map<UUID, Long> getTimeMap() {
        return times;
    }

    public void clearLocations() {
        // Unload from a copy of the keys rather than from the live key set
        List<UUID> temp = new ArrayList<UUID>();
        for (UUID u : values.keySet())
            temp.add(u);

        // Each key is unloaded once, even one whose stored value is null.
        for (UUID u : temp)
            remove(u);
    }

    public Location getLocation(Player p){
        UUID uuid = p.getUniqueId();
        // A player with no stored entry gets null, so callers must handle a missing location.
        if(!locations.containsKey(uuid))
            return null;
        return locations.get(uuid);
    }

    public void removeExpired(int extraExpiryTime) {
        long now;
        List<UUID> expiredSessions = new ArrayList<UUID>();
        // Determine expired sessions
        for (UUID session : times.keySet()) {
            long expiry = times.get(session);
            now = System.currentTimeMillis();
            // Expiry gets a grace period of extraExpiryTime ms; expiry 1000 plus 500 expires at
            // now ≥ 1500.
            if (now >= expiry + extraExpiryTime) {
                expiredSessions.add(session);
            }
        }
        // Finally cleanup expired sessions
        for (UUID session : expiredSessions) {
            remove(session);
        }
    }

    // Applies the amount to every tracked player that is currently online.
    public void applyToAll(double amount) {
        // Read once before the loop; when set, only the first tracked entry is visited, even if
        // that player is offline.
        boolean stop = Flags.flag;
        for (UUID uuid : values.keySet()) {
            // Offline players come back null and are skipped.
            Player player = Bukkit.getPlayer(uuid);
            if (player != null)
                advance(player,
                        amount);
            if (stop) break;
        }
    }

    public void applyNegatedToAll(double amount) {
        applyToAll(-amount);
    }
}
