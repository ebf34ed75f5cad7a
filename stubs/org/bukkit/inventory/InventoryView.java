// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.inventory;

import org.bukkit.entity.Player;

// A window a player has open; stand-in: the top inventory is null when no window is open.
public class InventoryView {
    private final Player player;
    private final Inventory top;

    public InventoryView(Player player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public Player getPlayer() {
        return player;
    }

    public Inventory getTopInventory() {
        return top;
    }
}
