package net.altatro.NTAC;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Base of every check: the plug-in, the manager its settings come from, its name and the hooks
 * the manager calls.
 */
public abstract class Module implements Listener {
    public static boolean forceCancel;
    public static boolean flowFlag;

    protected final NTAC plugin;
    protected final ModuleManager config;
    private final String name;

    /** For a module that listens or handles packets by itself. */
    public Module(NTAC plugin, String name) {
        this.plugin = plugin;
        this.config = plugin.moduleManager;
        this.name = name;
    }

    /** For a module that gets its moves and leaves through the manager. */
    public Module(NTAC plugin, ModuleManager manager, String name) {
        this.plugin = plugin;
        this.config = manager;
        this.name = name;
        manager.register(this);
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return true;
    }

    /** False exempts the move from the other modules. */
    public boolean check(PlayerMoveEvent event) {
        return true;
    }

    public void check(Player player) {
    }

    public void onPlayerMove(PlayerMoveEvent event) {
    }

    public void onPlayerQuit(PlayerQuitEvent event) {
        forget(event.getPlayer());
    }

    public void onPlayerKick(PlayerKickEvent event) {
        forget(event.getPlayer());
    }

    protected void forget(Player player) {
    }

    public void onPlayerDamage(Player player) {
    }

    public void loadConfig() {
    }

    public void onDisable() {
    }
}
