// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event;

// Marks a class whose @EventHandler methods PluginManager.registerEvents picks up.
public interface Listener {
}
