// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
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
// (an interface in Bukkit); getOut, getWorld(), addPlayer, removePlayer, tick and logError are stand-in helpers.
public class Server {
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<Player> players = new ArrayList<>();
    private final World world = new World();
    private final ConsoleCommandSender console;

    // The plugins folder is not used.
    public Server(PrintStream out, File pluginsFolder) {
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

    // One tick: the scheduler, then potion effects wear off.
    public void tick() {
        scheduler.tick();
        for (Player player : getOnlinePlayers()) {
            player.tickEffects();
        }
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        if (size <= 0 || size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new Inventory(size, title);
    }

    // Splits the line on single spaces; the first word, maybe "plugin:command", names a command of an
    // enabled plug-in. An unknown command (false) or an exception in it is told to the sender.
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String label = words.length == 0 ? "" : words[0].toLowerCase(Locale.ROOT);
        int colon = label.indexOf(':');
        String name = label.substring(colon + 1);
        for (Plugin plugin : pluginManager.getPlugins()) {
            Command command = ((JavaPlugin) plugin).findCommand(name);
            if (!plugin.isEnabled() || command == null || label.isEmpty()
                    || (colon >= 0 && !plugin.getName().toLowerCase(Locale.ROOT).equals(label.substring(0, colon)))) {
                continue;
            }
            String[] args = new String[Math.max(0, words.length - 1)];
            System.arraycopy(words, 1, args, 0, args.length);
            try {
                ((JavaPlugin) plugin).onCommand(sender, command, label, args);
            } catch (Throwable e) {
                logError("Unhandled exception executing command '" + label + "' in plugin "
                        + plugin.getDescription().getFullName(), e);
                sender.sendMessage("An internal error occurred while attempting to perform this command");
            }
            return true;
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    // Prints an exception the way the server log would.
    public void logError(String message, Throwable error) {
        out.println(message);
        if (error != null) {
            error.printStackTrace(out);
        }
    }
}
