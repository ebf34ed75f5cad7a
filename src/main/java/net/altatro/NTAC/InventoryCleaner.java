/*
 * Each run of this task checks every online player and removes the plugin's tracked item from the
 * inventories of those lacking the configured permission.
 */
package net.altatro.NTAC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class InventoryCleaner implements Runnable {

    private static final String permission = "";

    final NTAC plugin;

    InventoryCleaner(NTAC plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Players without the bypass permission lose the plugin's tracked item stack
            if (!player.hasPermission(permission) && player.getInventory().contains(plugin.trackedItem)) {
                // Bukkit matches stacks by type and amount here, so every slot holding an
                // identical stack is cleared, while stacks of other sizes stay.
                player.getInventory().remove(plugin.trackedItem);
            }
        }
    }
}
