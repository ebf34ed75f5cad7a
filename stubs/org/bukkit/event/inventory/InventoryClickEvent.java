// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

// A click on a slot of an open window; raw slots count the top inventory first, like Bukkit.
public class InventoryClickEvent extends InventoryEvent {
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        super(view);
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() {
        return transaction.getPlayer();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
