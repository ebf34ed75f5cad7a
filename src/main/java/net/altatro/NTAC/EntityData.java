/*
 * Mutable holder for one entity's UUID, name, type (player unless set) and two flags.
 */
package net.altatro.NTAC;

import java.util.UUID;

import org.bukkit.entity.EntityType;

public class EntityData
{
    public UUID uuid;
    public String name;
    public EntityType entityType = EntityType.PLAYER;
    public boolean enabled;
    public boolean visible;
}
