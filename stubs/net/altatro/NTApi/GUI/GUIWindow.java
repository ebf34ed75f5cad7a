// Stand-in for NTApi, the maker's library: one window (chest menu) of a GUI.
package net.altatro.NTApi.GUI;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface GUIWindow {
    // Builds the window's inventory for this player
    Inventory getInventory(Player player);

    // The player clicked this slot of the window
    void onClick(Player player, int slot);
}
