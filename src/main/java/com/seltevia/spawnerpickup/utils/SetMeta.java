/*
 * Sets an item's display name and lore, then adds an enchantment only when its name lacks "none"
 * in any case and the level is above zero. The same stack is returned, so callers can ignore the
 * result.
 */
package com.seltevia.spawnerpickup.utils;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SetMeta {

    public static ItemStack setMeta(ItemStack item, String name, List<String> lore, String ench, int enchlvl) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        if(!ench.toLowerCase().contains("none")) {
            if(enchlvl > 0) {
                // An unsafe add allows levels above the vanilla maximum, for example level 10.
                item.addUnsafeEnchantment(Enchantment.getByName(ench.toUpperCase()), enchlvl);
            }
        }
        return item;
    }

}
