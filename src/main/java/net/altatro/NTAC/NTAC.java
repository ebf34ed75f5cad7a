/*
 * Bukkit entry point. onEnable builds the shared services, registers the event-driven modules with
 * Bukkit and the move-driven modules through a ModuleManager, lists the subcommands and starts two
 * timers. /ntac dispatches on its first argument. reload re-reads config.yml and passes it on to
 * the messages, the menu and every module. onDisable calls each module's onDisable.
 */
package net.altatro.NTAC;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: creates the checks, the menu, the ban list and the commands, and runs /ntac.
 */
public class NTAC extends JavaPlugin {
    private static NTAC instance;

    /** The menu's filler item, taken from players who carry it out of the menu. */
    ItemStack trackedItem;
    /** The violation levels staff set; Task drops those not set again within expiryMillis milliseconds. */
    ViolationHandler violationManager;
    int expiryMillis = 60000;
    ModuleManager moduleManager;

    private Messages messages;
    private NTACGui playerGui;
    private BanManager banManager;
    /**
     * Every module, in creation order. Both reload and onDisable iterate this list.
     */
    final List<Module> modules = new ArrayList<>();
    private List<AbstractCommand> commands;

    public static NTAC getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set first, so code that calls getInstance, such as ActionExecutor, sees this plugin.
        instance = this;
        // Writes the bundled config.yml only when the data folder has none, and does so before any
        // module reads its settings.
        saveDefaultConfig();
        messages = new Messages(this, "");
        violationManager = new ViolationHandler();
        banManager = new BanManager(this);
        playerGui = new NTACGui(this);
        trackedItem = MenuItems.createItem(" ", Material.STAINED_GLASS_PANE, 15, Collections.singletonList(""));

        PluginManager pluginManager = getServer().getPluginManager();
        // Created before the move-driven modules, because their constructors register themselves
        // with it.
        moduleManager = new ModuleManager(this);
        pluginManager.registerEvents(moduleManager, this);
        // These listen for their own events or packets
        List<Module> listeners = Arrays.asList(new PitchLimiter(this), new ChorusFruitBlocker(this), new KickListener(this),
                new QuitHandler(this), new AbilityGuard(this), new PacketRateCheck(this));
        // Only this first group is registered with Bukkit here. The second group gets its events
        // through moduleManager.
        for (Module module : listeners) {
            pluginManager.registerEvents(module, this);
        }
        // Both groups go into modules, so reload and onDisable reach every module.
        modules.addAll(listeners);
        // These get their moves through the module manager
        modules.addAll(Arrays.asList(new ExemptionCheck(this, moduleManager), new ChatCooldownListener(this, moduleManager),
                new FlyCheck(this, moduleManager), new MovementCheck(this, moduleManager), new BoatMoveListener(this, moduleManager),
                new PlayerMoveGuard(this, moduleManager), new SneakTeleportListener(this, moduleManager),
                new MovementGuard(this, moduleManager), new MovementListener(this, moduleManager)));
        pluginManager.registerEvents(new PreLoginListener(), this);

        commands = Arrays.asList(new CommandHandler(), new MessageCommand(), new ReloadCommand(), new BroadcastCommand(),
                new PlayerCommand(), new PlayerRefreshCommand(), new VersionCommand());

        // Both timers start after 20 ticks and repeat every 20 ticks, which is about once a second
        // at the normal 20 ticks per second.
        getServer().getScheduler().runTaskTimer(this, new Task(this), 20L, 20L);
        getServer().getScheduler().runTaskTimer(this, new InventoryCleaner(this), 20L, 20L);
    }

    @Override
    public void onDisable() {
        for (Module module : modules) {
            module.onDisable();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        for (AbstractCommand subCommand : commands) {
            // Matching ignores case and runs over the whole list, so every subcommand with that
            // name runs. With no arguments, nothing runs.
            if (args.length > 0 && subCommand.getName().equalsIgnoreCase(args[0])) {
                subCommand.onCommand(this, sender, command, label, args);
            }
        }
        // Returning true means Bukkit never prints the command's usage text, even when no
        // subcommand matched.
        return true;
    }

    public void reload() {
        // Re-reads config.yml first, so the messages, the menu and the module loadConfig calls
        // below all see the new values.
        reloadConfig();
        messages = new Messages(this, "");
        playerGui.reloadConfig();
        for (Module module : modules) {
            module.loadConfig();
        }
    }

    public Messages getMessages() {
        return messages;
    }

    public ViolationHandler getViolationManager() {
        return violationManager;
    }

    public NTACGui getPlayerGui() {
        return playerGui;
    }

    public BanManager getBanManager() {
        return banManager;
    }
}
