// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

public class BlockStateMeta extends ItemMeta {

    private EntityType spawnedType = EntityType.PIG;

    public CreatureSpawner getBlockState() { return new CreatureSpawner(spawnedType); }
    public void setBlockState(CreatureSpawner state) { spawnedType = state.getSpawnedType(); }

    @Override
    public String toString() { return super.toString() + " spawns=" + spawnedType; }
}
