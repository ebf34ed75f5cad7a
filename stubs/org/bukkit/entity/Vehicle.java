// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;

// An entity players can ride.
public abstract class Vehicle extends Entity {
    protected Vehicle(Location location, EntityType type) {
        super(location, type, UUID.randomUUID());
    }
}
