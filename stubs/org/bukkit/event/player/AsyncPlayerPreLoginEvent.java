// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event.player;

import java.util.UUID;
import org.bukkit.event.Event;

// Before a player logs in; a handler may refuse the login with a message.
public class AsyncPlayerPreLoginEvent extends Event {
    private final UUID uniqueId;
    private Result result = Result.ALLOWED;
    private String kickMessage = "";

    public AsyncPlayerPreLoginEvent(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Result getLoginResult() {
        return result;
    }

    public void setLoginResult(Result result) {
        this.result = result;
    }

    public String getKickMessage() {
        return kickMessage;
    }

    public void setKickMessage(String kickMessage) {
        this.kickMessage = kickMessage;
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.kickMessage = message;
    }

    public enum Result {
        ALLOWED, KICK_BANNED
    }
}
