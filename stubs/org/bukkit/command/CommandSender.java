// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.command;

// Who runs a command: a player or the console.
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
