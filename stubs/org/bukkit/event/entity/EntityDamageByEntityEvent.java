// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.event.entity;

import org.bukkit.event.Event;

// One entity hurts another (the stand-in server never fires it).
public class EntityDamageByEntityEvent extends Event {
}
