package net.altatro.NTAC;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * When each player last joined or was teleported, the times a player's position jumps.
 */
public class PlayerTracker implements Listener {
    private final Map<UUID, Long> times = new HashMap<>();
    private final Set<UUID> teleported = new HashSet<>();

    public PlayerTracker(NTAC plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        times.put(event.getPlayer().getUniqueId(), System.currentTimeMillis());
    }

    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        if (event.isCancelled()) {
            return;
        }
        times.put(event.getPlayer().getUniqueId(), System.currentTimeMillis());
        teleported.add(event.getPlayer().getUniqueId());
    }

    // The first move after a teleport may still start at the old place
    public boolean isTrusted(UUID uuid) {
        return teleported.remove(uuid);
    }

    public boolean checkCooldown(UUID uuid, long millis) {
        Long time = times.get(uuid);
        return time == null || System.currentTimeMillis() >= time + millis;
    }
}
