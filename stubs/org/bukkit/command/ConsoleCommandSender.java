// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.command;

import java.io.PrintStream;

// The server console: has every permission; prints each line of a message as "[console] line".
// A class here (an interface in Bukkit).
public class ConsoleCommandSender implements CommandSender {
    private final PrintStream out;

    public ConsoleCommandSender(PrintStream out) {
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        for (String line : String.valueOf(message).split("\n", -1)) {
            out.println("[console] " + line);
        }
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
