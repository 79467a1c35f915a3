// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public record PlayerInteractEvent(Player getPlayer, Action getAction, Block getClickedBlock, EquipmentSlot getHand) {

    /**
     * Always the main-hand stack, even for an OFF_HAND event, where Bukkit gives the item in the
     * hand that was used.
     */
    public ItemStack getItem() { return getPlayer.getInventory().getItemInMainHand(); }
}
