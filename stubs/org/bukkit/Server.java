// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

// The server: plug-ins, scheduler, online players, one world, the console.
// Bukkit has an interface here; the stand-in is a class the host creates and drives
// (addPlayer, removePlayer, tick, getWorld(), getOut are stand-in helpers).
public class Server {
    private final PrintStream out;
    private final File pluginsFolder;
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<Player> players = new ArrayList<>();
    private final World world;
    private final ConsoleCommandSender console;

    public Server(PrintStream out, File pluginsFolder) {
        this.out = out;
        this.pluginsFolder = pluginsFolder;
        this.pluginManager = new PluginManager(this);
        this.world = new World(this, "world");
        this.console = new ConsoleCommandSender(this);
    }

    public Server(PrintStream out) {
        this(out, new File("plugins"));
    }

    // Stand-in helper: where every line of output goes.
    public PrintStream getOut() {
        return out;
    }

    public File getPluginsFolder() {
        return pluginsFolder;
    }

    public String getName() {
        return "StandIn";
    }

    public String getVersion() {
        return "stand-in (MC: 1.12.2)";
    }

    public String getBukkitVersion() {
        return "1.12.2-R0.1-SNAPSHOT";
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

    // Stand-in helper: the one world.
    public World getWorld() {
        return world;
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public List<World> getWorlds() {
        return Collections.singletonList(world);
    }

    // A snapshot, so kicking players while looping over it is safe.
    public Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<>(players));
    }

    // Exact name, ignoring case; null when offline.
    public Player getPlayer(String name) {
        return getPlayerExact(name);
    }

    public Player getPlayerExact(String name) {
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

    // Stand-in helper: puts a player online and into the world (no events).
    public void addPlayer(Player player) {
        if (!players.contains(player)) {
            players.add(player);
            player.getWorld().addEntity(player);
        }
    }

    // Stand-in helper: takes a player offline (no events); it leaves its vehicle.
    public void removePlayer(Player player) {
        if (player.isInsideVehicle()) {
            player.getVehicle().removePassenger(player);
        }
        players.remove(player);
        player.getWorld().removeEntity(player);
    }

    // Stand-in helper: one server tick (scheduler first, then potion effects wear off).
    public void tick() {
        scheduler.tick();
        for (Player player : getOnlinePlayers()) {
            player.tickEffects();
        }
    }

    public int broadcastMessage(String message) {
        int count = 0;
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
            count++;
        }
        console.sendMessage(message);
        return count;
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        if (size <= 0 || size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new Inventory(holder, size, title);
    }

    public Inventory createInventory(InventoryHolder holder, int size) {
        return createInventory(holder, size, "Chest");
    }

    public PluginCommand getPluginCommand(String label) {
        String name = label.toLowerCase(Locale.ROOT);
        String prefix = null;
        int colon = name.indexOf(':');
        if (colon >= 0) {
            prefix = name.substring(0, colon);
            name = name.substring(colon + 1);
        }
        for (Plugin plugin : pluginManager.getPlugins()) {
            if (!(plugin instanceof JavaPlugin) || !plugin.isEnabled()) {
                continue;
            }
            if (prefix != null && !plugin.getName().toLowerCase(Locale.ROOT).equals(prefix)) {
                continue;
            }
            PluginCommand command = ((JavaPlugin) plugin).findCommand(name);
            if (command != null) {
                return command;
            }
        }
        return null;
    }

    // Runs a command line like Bukkit: split on single spaces, the first word is the label.
    // Returns false for an unknown command (the sender is told).
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String label = words.length == 0 ? "" : words[0].toLowerCase(Locale.ROOT);
        PluginCommand command = label.isEmpty() ? null : getPluginCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        String[] args = new String[Math.max(0, words.length - 1)];
        System.arraycopy(words, 1, args, 0, args.length);
        command.execute(sender, label, args);
        return true;
    }

    // Prints an exception the way the server log would.
    public void logError(String message, Throwable error) {
        out.println(message);
        if (error != null) {
            error.printStackTrace(out);
        }
    }
}
