// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

/**
 * A plain class here, where Bukkit's CreatureSpawner is an interface obtained from a block's
 * state.
 */
public class CreatureSpawner {

    private EntityType spawnedType;

    public CreatureSpawner(EntityType spawnedType) { this.spawnedType = spawnedType; }
    public EntityType getSpawnedType() { return spawnedType; }
    public void setSpawnedType(EntityType spawnedType) { this.spawnedType = spawnedType; }
}
