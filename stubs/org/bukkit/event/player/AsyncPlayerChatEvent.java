// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

// A chat line; the host shows it to everyone unless cancelled (it runs on the host's thread).
public class AsyncPlayerChatEvent extends PlayerEvent {
    private final String message;
    private boolean cancelled;

    public AsyncPlayerChatEvent(Player who, String message) {
        super(who);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
