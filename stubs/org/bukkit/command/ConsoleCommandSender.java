// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.command;

import org.bukkit.Server;

// The server console: has every permission; prints each message line as "[console] line".
// A class here (an interface in Bukkit); the server makes one.
public class ConsoleCommandSender implements CommandSender {
    private final Server server;

    public ConsoleCommandSender(Server server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        for (String line : String.valueOf(message).split("\n", -1)) {
            server.getOut().println("[console] " + line);
        }
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public void setOp(boolean op) {
        throw new UnsupportedOperationException("Cannot change operator status of server console");
    }

    @Override
    public Server getServer() {
        return server;
    }
}
