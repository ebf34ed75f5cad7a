// Stand-in for NTApi, the maker's library: one window (chest menu) of a GUI.
package net.altatro.NTApi.GUI;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface GUIWindow {
    Inventory getInventory(Player player);

    void onClick(Player player, int slot);
}
