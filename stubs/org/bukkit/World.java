// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;

// A flat world: STONE where y <= 63, AIR above, unless a block was set. Keeps its entities.
// Bukkit has an interface here; the stand-in is a class.
public class World {
    public static final int GROUND_LEVEL = 63;

    private final Server server;
    private final String name;
    private final Map<Long, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    // Used by Block.
    public Material getTypeAt(int x, int y, int z) {
        Material set = blocks.get(key(x, y, z));
        if (set != null) {
            return set;
        }
        return y >= 0 && y <= GROUND_LEVEL ? Material.STONE : Material.AIR;
    }

    // Used by Block.
    public void setTypeAt(int x, int y, int z, Material type) {
        blocks.put(key(x, y, z), type);
    }

    private static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player) {
                players.add((Player) entity);
            }
        }
        return players;
    }

    // Used by Entity and Server.
    public void addEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Location at = location.clone();
        at.setWorld(this);
        Entity entity;
        switch (type) {
            case BOAT:
                entity = new Boat(at);
                break;
            case MINECART:
                entity = new Minecart(at);
                break;
            default:
                throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        }
        addEntity(entity);
        return entity;
    }

    // Stand-in helper for the host: spawns a BOAT or MINECART.
    public Vehicle spawnVehicle(Location location, EntityType type) {
        return (Vehicle) spawnEntity(location, type);
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        for (EntityType entityType : EntityType.values()) {
            if (entityType.getEntityClass() == type) {
                return type.cast(spawnEntity(location, entityType));
            }
        }
        throw new IllegalArgumentException("Cannot spawn an entity for " + type.getName());
    }

    @Override
    public String toString() {
        return "World{name=" + name + "}";
    }
}
