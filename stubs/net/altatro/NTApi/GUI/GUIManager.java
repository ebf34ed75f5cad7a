// Stand-in for NTApi, the maker's library: a GUI of numbered windows, opened for players and driven by their clicks.
package net.altatro.NTApi.GUI;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public class GUIManager implements Listener {
    private final String title;
    private final Map<Integer, GUIWindow> windows = new HashMap<>();
    private final Map<Inventory, GUIWindow> open = new HashMap<>(); // the inventories open as windows

    public GUIManager(Plugin plugin, int mainWindow, String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void addWindow(int id, GUIWindow window) {
        windows.put(id, window);
    }

    public void Navigate(Player player, int id) {
        Inventory inventory = windows.get(id).getInventory(player);
        open.put(inventory, windows.get(id));
        player.openInventory(inventory);
    }

    // Clicks in an open window are cancelled; those on its own slots go to the window.
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        GUIWindow window = open.get(event.getInventory());
        if (window != null) {
            event.setCancelled(true);
            if (event.getRawSlot() >= 0 && event.getRawSlot() < event.getInventory().getSize()) {
                window.onClick((Player) event.getWhoClicked(), event.getRawSlot());
            }
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        open.remove(event.getInventory());
    }
}
