// Bukkit API stand-in. The first stack is the one in the main hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

    private final List<ItemStack> contents = new ArrayList<>();

    public List<ItemStack> getContents() { return contents; }
    /**
     * Empty gives null; Bukkit returns an AIR stack.
     */
    public ItemStack getItemInMainHand() { return contents.isEmpty() ? null : contents.get(0); }
    public void addItem(ItemStack item) { contents.add(new ItemStack(item)); }
    public void removeItem(ItemStack item) { contents.stream().filter(s -> s.toString().equals(item.toString())).findFirst().ifPresent(contents::remove); }
}
