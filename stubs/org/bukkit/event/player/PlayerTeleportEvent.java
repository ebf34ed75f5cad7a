// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

// A teleport; its own handler list, so move handlers do not see it.
public class PlayerTeleportEvent extends PlayerMoveEvent {
    private final TeleportCause cause;

    public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
        super(player, from, to);
        this.cause = cause;
    }

    public TeleportCause getCause() {
        return cause;
    }

    public enum TeleportCause {
        PLUGIN, CHORUS_FRUIT
    }
}
