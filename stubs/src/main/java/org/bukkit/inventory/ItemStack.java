// Bukkit API stand-in. A stack holds one item.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) { this.type = type; meta = type == Material.SPAWNER ? new BlockStateMeta() : new ItemMeta(); }
    public ItemStack(ItemStack stack) { type = stack.type; meta = stack.getItemMeta(); }
    public void setAmount(int amount) { }
    public ItemMeta getItemMeta() { return meta.clone(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
    public void addUnsafeEnchantment(Enchantment ench, int level) { meta.addEnchant(ench, level, true); }

    /**
     * Prints type and meta fields, the text the tests and removeItem compare, unlike Bukkit's
     * ItemStack{TYPE x amount, meta} form.
     */
    @Override
    public String toString() { return type + " " + meta; }
}
