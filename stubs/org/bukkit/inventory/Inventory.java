// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.inventory;

import org.bukkit.Material;

// Numbered slots holding item stacks (null = empty). A class here (an interface in Bukkit);
// made by Bukkit.createInventory or owned by a player.
public class Inventory {
    private final ItemStack[] slots;
    private final String title;

    public Inventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return slots.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    // A stack equal to the given one (type, durability, meta and amount).
    public boolean contains(ItemStack item) {
        for (ItemStack slot : slots) {
            if (item != null && item.equals(slot)) {
                return true;
            }
        }
        return false;
    }

    // Empties every slot holding a stack equal to the given one.
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].equals(item)) {
                slots[i] = null;
            }
        }
    }
}
