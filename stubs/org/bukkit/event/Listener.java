// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.event;

// Marks a class whose @EventHandler methods PluginManager.registerEvents picks up.
public interface Listener {
}
