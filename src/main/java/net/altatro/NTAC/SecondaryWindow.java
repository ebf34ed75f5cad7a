package net.altatro.NTAC;

import org.bukkit.Material;

/**
 * The menu's second window: its item leads back to the first.
 */
public class SecondaryWindow extends MainWindow {

    public SecondaryWindow(NTACGui gui) {
        super(gui, Material.ARROW, WindowIds.MAIN);
    }
}
