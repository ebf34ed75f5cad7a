// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

// A player's 36 slots: 0-8 the hotbar, 9-35 the main inventory.
public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory(HumanEntity owner) {
        super(owner, 36, "container.inventory");
    }

    @Override
    public HumanEntity getHolder() {
        return (HumanEntity) super.getHolder();
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        heldSlot = slot;
    }

    public ItemStack getItemInMainHand() {
        return getItem(heldSlot);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(heldSlot, item);
    }
}
