/*
 * Keeps modules in registration order and passes each Bukkit move, quit and kick event to all of
 * them. For a move, every enabled module's check runs first, in order. The first check that
 * returns false ends the event there, so no later check and no onPlayerMove runs. Only when all
 * checks pass do the modules' onPlayerMove handlers run.
 */
package net.altatro.NTAC;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Hands moves and leaves to the registered modules and gives them the plug-in's config.yml.
 */
public class ModuleManager implements Listener {
    private final NTAC plugin;
    private final List<Module> modules = new ArrayList<>();

    public ModuleManager(NTAC plugin) {
        this.plugin = plugin;
    }

    public void register(Module module) {
        modules.add(module);
    }

    public YamlConfiguration getConfiguration() {
        // The cast relies on JavaPlugin.getConfig returning the YamlConfiguration it loaded from
        // config.yml.
        return (YamlConfiguration) plugin.getConfig();
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        for (Module module : modules) {
            if (module.isEnabled() && !module.check(event)) {
                return;
            }
        }
        for (Module module : modules) {
            module.onPlayerMove(event);
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        for (Module module : modules) {
            module.onPlayerQuit(event);
        }
    }

    @EventHandler
    public void onPlayerKick(PlayerKickEvent event) {
        for (Module module : modules) {
            module.onPlayerKick(event);
        }
    }
}
