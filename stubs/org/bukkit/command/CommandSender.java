// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.command;

import org.bukkit.Server;

// Who runs a command: a player or the console.
public interface CommandSender {
    void sendMessage(String message);

    default void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    String getName();

    boolean hasPermission(String name);

    boolean isOp();

    void setOp(boolean op);

    Server getServer();
}
