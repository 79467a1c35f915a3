// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {

    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public void addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        enchants = new LinkedHashMap<>(enchants);
        enchants.put(ench, level);
    }

    /**
     * Shallow here, so copies share the lore list, where Bukkit copies lore and enchantments;
     * addEnchant swaps in a new map instead.
     */
    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() { return "name=" + displayName + " lore=" + lore + " enchantments=" + enchants; }
}
