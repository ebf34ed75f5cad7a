// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// An item's display name and lore. A class here (an interface in Bukkit).
public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    // Stand-in helper: nothing set.
    public boolean isEmpty() {
        return !hasDisplayName() && lore == null;
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.lore = lore;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta && Objects.equals(hasDisplayName() ? displayName : null,
                ((ItemMeta) o).hasDisplayName() ? ((ItemMeta) o).displayName : null) && Objects.equals(lore, ((ItemMeta) o).lore);
    }
}
