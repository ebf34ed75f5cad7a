package net.altatro.NTAC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class InventoryCleaner implements Runnable {

    private static final String key = "";

    final NTAC plugin;

    InventoryCleaner(NTAC plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        final String ORE_BYPASS = key;
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Players without the bypass permission lose the plugin's tracked item stack
            if (!player.hasPermission(ORE_BYPASS) && player.getInventory().contains(plugin.trackedItem)) {
                player.getInventory().remove(plugin.trackedItem);
            }
        }
    }
}
