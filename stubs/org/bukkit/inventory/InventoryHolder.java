// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.inventory;

public interface InventoryHolder {
}
