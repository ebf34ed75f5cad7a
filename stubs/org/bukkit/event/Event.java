// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event;

// Base of every event; PluginManager.callEvent dispatches it.
public abstract class Event {
}
