// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.inventory;

import java.util.HashMap;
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

    public boolean contains(Material material) {
        for (ItemStack slot : slots) {
            if (slot != null && slot.getType() == material) {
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

    // Tops up similar stacks first, then fills empty slots; returns what did not fit, by argument index.
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            ItemStack item = items[n];
            int remaining = item.getAmount();
            int max = item.getType().getMaxStackSize();
            for (int i = 0; i < slots.length && remaining > 0; i++) {
                if (slots[i] != null && slots[i].isSimilar(item) && slots[i].getAmount() < max) {
                    int moved = Math.min(remaining, max - slots[i].getAmount());
                    slots[i].setAmount(slots[i].getAmount() + moved);
                    remaining -= moved;
                }
            }
            for (int i = 0; i < slots.length && remaining > 0; i++) {
                if (slots[i] == null) {
                    slots[i] = item.clone();
                    slots[i].setAmount(Math.min(remaining, max));
                    remaining -= slots[i].getAmount();
                }
            }
            if (remaining > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(remaining);
                leftover.put(n, rest);
            }
        }
        return leftover;
    }
}
