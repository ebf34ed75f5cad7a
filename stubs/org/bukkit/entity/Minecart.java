// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.entity;

import org.bukkit.Location;

// Spawn it through World.spawnVehicle so the world keeps it.
public class Minecart extends Entity {
    public Minecart(Location location) {
        super(location, EntityType.MINECART, null);
    }
}
