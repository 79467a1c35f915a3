// Bukkit API stand-in.
package org.bukkit.enchantments;

public enum Enchantment {
    DURABILITY, SILK_TOUCH;

    /**
     * Throws on an unknown name, where Bukkit's getByName returns null.
     */
    public static Enchantment getByName(String name) { return valueOf(name); }
}
