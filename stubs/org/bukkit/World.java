// Part of the stand-in for the Bukkit API (Minecraft 1.12).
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

// A flat world: STONE where 0 <= y <= 63, AIR elsewhere, unless a block was set. Keeps its entities.
// A class here (an interface in Bukkit).
public class World {
    private final Map<Long, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    // Used by Block.
    public Material getTypeAt(int x, int y, int z) {
        return blocks.getOrDefault(key(x, y, z), y >= 0 && y <= 63 ? Material.STONE : Material.AIR);
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        blocks.put(key(x, y, z), type);
    }

    private static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    // Used by Server.
    public void addEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    // Stand-in helper for the host: spawns a BOAT or MINECART.
    public Entity spawnVehicle(Location location, EntityType type) {
        Location at = location.clone();
        at.setWorld(this);
        Entity entity = switch (type) {
            case BOAT -> new Boat(at);
            case MINECART -> new Minecart(at);
            default -> throw new IllegalArgumentException(type + " is no vehicle");
        };
        addEntity(entity);
        return entity;
    }
}
