// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.entity;

import org.bukkit.Location;

// Spawn through World.spawnEntity / spawnVehicle / spawn so the world keeps it.
public class Boat extends Vehicle {
    public Boat(Location location) {
        super(location, EntityType.BOAT);
    }
}
