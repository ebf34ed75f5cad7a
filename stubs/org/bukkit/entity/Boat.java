// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.entity;

import org.bukkit.Location;

// Spawn it through World.spawnVehicle so the world keeps it.
public class Boat extends Entity {
    public Boat(Location location) {
        super(location, EntityType.BOAT, null);
    }
}
