// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryEvent extends Event {
    protected final InventoryView transaction;

    protected InventoryEvent(InventoryView transaction) {
        this.transaction = transaction;
    }

    // The top inventory of the window.
    public Inventory getInventory() {
        return transaction.getTopInventory();
    }
}
