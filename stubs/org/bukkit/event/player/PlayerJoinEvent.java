// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

// The message is not used.
public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(Player player, String joinMessage) {
        super(player);
    }
}
