// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.bukkit.Location;

// Something in the world with a location; may ride a vehicle or carry passengers.
// A class here (an interface in Bukkit).
public class Entity {
    private final UUID uniqueId;
    private final EntityType type;
    private Location location;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    // A null id gets a random one.
    protected Entity(Location location, EntityType type, UUID uniqueId) {
        this.location = location.clone();
        this.type = type;
        this.uniqueId = uniqueId != null ? uniqueId : UUID.randomUUID();
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }

    // A copy of the current location.
    public Location getLocation() {
        return location.clone();
    }

    // Stand-in helper: moves this entity without events (its vehicle and passengers stay where they are).
    public void setLocation(Location location) {
        Location copy = location.clone();
        if (copy.getWorld() == null) {
            copy.setWorld(this.location.getWorld());
        }
        this.location = copy;
    }

    // A solid block right under the location (feet within a hair of its top).
    public boolean isOnGround() {
        int below = (int) Math.floor(location.getY() - 0.001);
        return location.getWorld().getBlockAt(location.getBlockX(), below, location.getBlockZ()).getType().isSolid();
    }

    // Seats the entity on this one (it first leaves any other vehicle).
    public boolean addPassenger(Entity passenger) {
        if (passenger == this || passengers.contains(passenger)) {
            return false;
        }
        if (passenger.vehicle != null) {
            passenger.vehicle.removePassenger(passenger);
        }
        passengers.add(passenger);
        passenger.vehicle = this;
        return true;
    }

    public boolean removePassenger(Entity passenger) {
        if (!passengers.remove(passenger)) {
            return false;
        }
        passenger.vehicle = null;
        return true;
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean leaveVehicle() {
        return vehicle != null && vehicle.removePassenger(this);
    }
}
