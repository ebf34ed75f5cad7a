// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

// A human: a name, a 36-slot inventory, a game mode and possibly an open inventory window.
public class HumanEntity extends LivingEntity implements InventoryHolder {
    private final String name;
    private final PlayerInventory inventory;
    private GameMode gameMode = GameMode.SURVIVAL;
    private InventoryView openView;

    protected HumanEntity(String name, Location location, EntityType type, UUID uniqueId) {
        super(location, type, uniqueId);
        this.name = name;
        this.inventory = new PlayerInventory(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        this.gameMode = mode;
    }

    // Opens the inventory as a window (closing the one open before, with its close event).
    public InventoryView openInventory(Inventory inventory) {
        if (openView != null) {
            closeInventory();
        }
        openView = new InventoryView(this, inventory);
        inventory.addViewer(this);
        return openView;
    }

    // Closes the open window, firing InventoryCloseEvent; nothing happens when none is open.
    public void closeInventory() {
        InventoryView view = openView;
        if (view == null) {
            return;
        }
        getServer().getPluginManager().callEvent(new InventoryCloseEvent(view));
        view.getTopInventory().removeViewer(this);
        if (openView == view) {
            openView = null;
        }
    }

    // The open window; stand-in: its top inventory is null when no window is open
    // (Bukkit shows the player's crafting grid there).
    public InventoryView getOpenInventory() {
        return openView != null ? openView : new InventoryView(this, null);
    }
}
