// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, SPECTATOR
}
