// Stand-in for NTApi, the maker's library: a GUI of numbered windows, opened for players and driven by their clicks.
package net.altatro.NTApi.GUI;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public class GUIManager implements Listener {
    private final Plugin plugin;
    private final int mainWindow;
    private final String title;
    private final Map<Integer, GUIWindow> windows = new HashMap<>();
    private final Map<UUID, Open> open = new HashMap<>();

    // The window a player has open and the inventory built for it
    private static final class Open {
        final int id;
        final Inventory inventory;

        Open(int id, Inventory inventory) {
            this.id = id;
            this.inventory = inventory;
        }
    }

    public GUIManager(Plugin plugin, int mainWindow, String title) {
        this.plugin = plugin;
        this.mainWindow = mainWindow;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getMainWindow() {
        return mainWindow;
    }

    public void addWindow(int id, GUIWindow window) {
        windows.put(id, window);
    }

    // Builds window id for the player and opens it
    public void Navigate(Player player, int id) {
        GUIWindow window = windows.get(id);
        if (window == null) {
            throw new IllegalArgumentException("no GUI window " + id);
        }
        Inventory inventory = window.getInventory(player);
        // opening closes the window shown before, which forgets it
        player.openInventory(inventory);
        open.put(player.getUniqueId(), new Open(id, inventory));
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        HumanEntity who = event.getWhoClicked();
        if (!(who instanceof Player)) {
            return;
        }
        Open current = open.get(who.getUniqueId());
        if (current == null || current.inventory != event.getInventory()) {
            return;
        }
        // nothing moves in a GUI; clicks on the window's own slots go to the window
        event.setCancelled(true);
        int slot = event.getRawSlot();
        if (slot >= 0 && slot < current.inventory.getSize()) {
            windows.get(current.id).onClick((Player) who, slot);
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        UUID id = event.getPlayer().getUniqueId();
        Open current = open.get(id);
        if (current != null && current.inventory == event.getInventory()) {
            open.remove(id);
        }
    }
}
