// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

// A player moved from one location to another; a handler may cancel it.
public class PlayerMoveEvent extends PlayerEvent {
    private final Location from;
    private final Location to;
    private boolean cancelled;

    public PlayerMoveEvent(Player player, Location from, Location to) {
        super(player);
        this.from = from;
        this.to = to;
    }

    public Location getFrom() {
        return from;
    }

    public Location getTo() {
        return to;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
