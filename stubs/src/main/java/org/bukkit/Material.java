// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only four of Bukkit's materials exist here.
     */
    STONE, SPAWNER, BLAZE_ROD, STICK;

    public static Material getMaterial(String name) {
        for (Material m : values()) {
            if (m.name().equals(name)) return m;
        }
        return null;
    }
}
