/*
 * Builds a 27-slot window with one item in slot 13, whose text comes from the GUI config, and
 * fills the other slots. Clicking that slot navigates to the target window. The public constructor
 * makes a compass leading to the secondary window, and subclasses pass another material and
 * target.
 */
package net.altatro.NTAC;

import net.altatro.NTApi.GUI.GUIWindow;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * The menu's first window: one item, from the menu file's value, that leads to the other window.
 */
public class MainWindow implements GUIWindow {
    /**
     * In a 27-slot, three-row inventory, slot 13 is the middle of the second row.
     */
    private static final int SLOT = 13;

    private final NTACGui gui;
    private final Material material;
    private final int target;

    public MainWindow(NTACGui gui) {
        this(gui, Material.COMPASS, WindowIds.SECONDARY);
    }

    protected MainWindow(NTACGui gui, Material material, int target) {
        this.gui = gui;
        this.material = material;
        this.target = target;
    }

    @Override
    public Inventory getInventory(Player player) {
        Inventory inventory = Bukkit.createInventory(null, 27, gui.getGuiManager().getTitle());
        String text = gui.getConfig().getString("");
        inventory.setItem(SLOT, MenuItems.createItem(text, material, text));
        return MenuItems.fillEmptySlots(inventory);
    }

    @Override
    public void onClick(Player player, int slot) {
        if (slot == SLOT) {
            gui.getGuiManager().Navigate(player, target);
        }
    }
}
