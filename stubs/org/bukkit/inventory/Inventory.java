// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

// Numbered slots holding item stacks (null = empty). A class here (an interface in Bukkit);
// made by Bukkit.createInventory or owned by a player.
public class Inventory implements Iterable<ItemStack> {
    private final InventoryHolder holder;
    private final ItemStack[] slots;
    private final String title;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return slots.length;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public void setContents(ItemStack[] items) {
        if (items.length > slots.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + slots.length + " or less");
        }
        for (int i = 0; i < slots.length; i++) {
            setItem(i, i < items.length ? items[i] : null);
        }
    }

    // A stack equal to the given one (type, durability, meta and amount).
    public boolean contains(ItemStack item) {
        if (item == null) {
            return false;
        }
        for (ItemStack slot : slots) {
            if (item.equals(slot)) {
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

    // Empties every slot holding a stack equal to the given one (like contains, Bukkit compares amounts too).
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].equals(item)) {
                slots[i] = null;
            }
        }
    }

    public void remove(Material material) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].getType() == material) {
                slots[i] = null;
            }
        }
    }

    public void clear() {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = null;
        }
    }

    public void clear(int index) {
        slots[index] = null;
    }

    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    // Tops up similar stacks first, then fills empty slots; returns what did not fit, by argument index.
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int n = 0; n < items.length; n++) {
            ItemStack item = items[n];
            int remaining = item.getAmount();
            int max = item.getMaxStackSize();
            for (int i = 0; i < slots.length && remaining > 0; i++) {
                if (slots[i] != null && slots[i].isSimilar(item) && slots[i].getAmount() < max) {
                    int moved = Math.min(remaining, max - slots[i].getAmount());
                    slots[i].setAmount(slots[i].getAmount() + moved);
                    remaining -= moved;
                }
            }
            for (int i = 0; i < slots.length && remaining > 0; i++) {
                if (slots[i] == null) {
                    ItemStack put = item.clone();
                    put.setAmount(Math.min(remaining, max));
                    slots[i] = put;
                    remaining -= put.getAmount();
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

    public List<HumanEntity> getViewers() {
        return new ArrayList<>(viewers);
    }

    // Used by HumanEntity when a window opens / closes.
    public void addViewer(HumanEntity viewer) {
        if (!viewers.contains(viewer)) {
            viewers.add(viewer);
        }
    }

    public void removeViewer(HumanEntity viewer) {
        viewers.remove(viewer);
    }

    @Override
    public java.util.Iterator<ItemStack> iterator() {
        return java.util.Arrays.asList(slots.clone()).iterator();
    }
}
