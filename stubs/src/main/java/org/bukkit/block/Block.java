// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public record Block(Material getType, EntityType spawnedType) {

    public CreatureSpawner getState() { return new CreatureSpawner(spawnedType); }
    /**
     * Only prints a line; Bukkit's breakNaturally turns the block to air and drops its items.
     */
    public boolean breakNaturally() { System.out.println("The " + getType + " block broke."); return true; }
}
