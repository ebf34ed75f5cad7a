// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.entity;

import org.bukkit.Location;

// Spawn through World.spawnEntity / spawnVehicle / spawn so the world keeps it.
public class Minecart extends Vehicle {
    public Minecart(Location location) {
        super(location, EntityType.MINECART);
    }
}
