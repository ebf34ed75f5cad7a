// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    Server getServer();

    boolean isEnabled();
}
