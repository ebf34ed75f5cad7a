// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

// The server: plug-ins, scheduler, online players, one world, the console. A class the host drives
// (an interface in Bukkit); getOut, getWorld(), addPlayer, removePlayer and logError are stand-in helpers.
public class Server {
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<Player> players = new ArrayList<>();
    private final World world = new World();
    private final ConsoleCommandSender console;

    public Server(PrintStream out) {
        this.out = out;
        this.console = new ConsoleCommandSender(out);
    }

    // Where every line of output goes.
    public PrintStream getOut() {
        return out;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public World getWorld() {
        return world;
    }

    // A snapshot, so kicking players while looping over it is safe.
    public Collection<Player> getOnlinePlayers() {
        return List.copyOf(players);
    }

    // Exact name, ignoring case; null when offline.
    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public Player getPlayer(UUID id) {
        for (Player player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    // Puts a player online and into the world (no events).
    public void addPlayer(Player player) {
        if (!players.contains(player)) {
            players.add(player);
            world.addEntity(player);
        }
    }

    // Takes a player offline (no events); it leaves its vehicle.
    public void removePlayer(Player player) {
        if (player.isInsideVehicle()) {
            player.getVehicle().removePassenger(player);
        }
        players.remove(player);
        world.removeEntity(player);
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        return new Inventory(size, title);
    }

    // The words of the line, split at each single space: the first names a command of an enabled
    // plug-in, the rest are its arguments. The sender is told when no plug-in has the command or
    // when the command throws.
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (Plugin plugin : pluginManager.getPlugins()) {
            Command command = ((JavaPlugin) plugin).findCommand(words[0]);
            if (plugin.isEnabled() && command != null) {
                try {
                    ((JavaPlugin) plugin).onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
                } catch (RuntimeException e) {
                    logError("/" + words[0] + " failed", e);
                    sender.sendMessage("/" + words[0] + " failed, see the log");
                }
                return true;
            }
        }
        sender.sendMessage("no command /" + words[0]);
        return false;
    }

    // Prints the message and the error's stack trace.
    public void logError(String message, Throwable error) {
        out.println(message);
        error.printStackTrace(out);
    }
}
