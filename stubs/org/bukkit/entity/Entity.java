// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

// Something in a world with a location; may ride a vehicle or carry passengers.
// A class here (an interface in Bukkit); Player, Boat and Minecart extend it.
public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final UUID uniqueId;
    private final EntityType type;
    private Location location;
    private Vector velocity = new Vector();
    private float fallDistance;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private boolean dead;

    protected Entity(Location location, EntityType type, UUID uniqueId) {
        this.location = location.clone();
        this.type = type;
        this.uniqueId = uniqueId != null ? uniqueId : UUID.randomUUID();
    }

    public int getEntityId() {
        return id;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public EntityType getType() {
        return type;
    }

    public String getName() {
        return type.name();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Server getServer() {
        return getWorld().getServer();
    }

    // A copy of the current location.
    public Location getLocation() {
        return location.clone();
    }

    // Copies the current location into the given one and returns it.
    public Location getLocation(Location into) {
        if (into != null) {
            into.setWorld(location.getWorld());
            into.setX(location.getX());
            into.setY(location.getY());
            into.setZ(location.getZ());
            into.setYaw(location.getYaw());
            into.setPitch(location.getPitch());
        }
        return into;
    }

    // Stand-in helper: moves this entity without events (its vehicle and passengers stay where they are).
    public void setLocation(Location location) {
        Location copy = location.clone();
        if (copy.getWorld() == null) {
            copy.setWorld(this.location.getWorld());
        }
        this.location = copy;
    }

    public boolean teleport(Location location) {
        setLocation(location);
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    // A solid block right under the location (feet within a hair of its top).
    public boolean isOnGround() {
        Location at = location;
        int below = (int) Math.floor(at.getY() - 0.001);
        return getWorld().getBlockAt(at.getBlockX(), below, at.getBlockZ()).getType().isSolid();
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float fallDistance) {
        this.fallDistance = fallDistance;
    }

    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    @Deprecated
    public Entity getPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    @Deprecated
    public boolean setPassenger(Entity passenger) {
        eject();
        return addPassenger(passenger);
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

    public boolean isEmpty() {
        return passengers.isEmpty();
    }

    public boolean eject() {
        if (passengers.isEmpty()) {
            return false;
        }
        for (Entity passenger : getPassengers()) {
            removePassenger(passenger);
        }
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

    public void remove() {
        eject();
        leaveVehicle();
        dead = true;
        getWorld().removeEntity(this);
    }

    public boolean isDead() {
        return dead;
    }

    public boolean isValid() {
        return !dead;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + "}";
    }
}
