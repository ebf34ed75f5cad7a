// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

// A window a player has open: a top inventory above the player's own.
// Stand-in: the top inventory is null when the player has no window open.
public class InventoryView {
    private final HumanEntity player;
    private final Inventory top;

    public InventoryView(HumanEntity player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Inventory getBottomInventory() {
        return player.getInventory();
    }

    public String getTitle() {
        return top == null ? "container.crafting" : top.getTitle();
    }

    public int countSlots() {
        return (top == null ? 0 : top.getSize()) + getBottomInventory().getSize();
    }

    // The inventory a raw slot belongs to; null outside the window.
    public Inventory getInventory(int rawSlot) {
        int topSize = top == null ? 0 : top.getSize();
        if (rawSlot < 0 || rawSlot >= countSlots()) {
            return null;
        }
        return rawSlot < topSize ? top : getBottomInventory();
    }

    // Raw slot to the slot inside its inventory: below the top come the main 27 slots (9-35) and the hotbar (0-8).
    public int convertSlot(int rawSlot) {
        int topSize = top == null ? 0 : top.getSize();
        if (rawSlot < topSize) {
            return rawSlot;
        }
        int bottom = rawSlot - topSize;
        return bottom < 27 ? bottom + 9 : bottom - 27;
    }

    public void close() {
        player.closeInventory();
    }
}
