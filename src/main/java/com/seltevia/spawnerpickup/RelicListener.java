/*
 * Turns a main-hand right-click on a spawner while holding the relic into a spawner item. The held
 * item is matched against the configured relic name and first lore line. On a match, one relic is
 * taken, a spawner item of the same mob type is given, and the block is broken. The reference
 * relic is rebuilt from the config on every interact event, so reloads apply at once.
 */
package com.seltevia.spawnerpickup;

import com.seltevia.spawnerpickup.utils.SetMeta;
import com.seltevia.spawnerpickup.utils.Utils;
import com.cryptomorin.xseries.XMaterial;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BlockStateMeta;

public class RelicListener implements Listener {

    private Main plugin;

    public RelicListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onUse(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Block b = e.getClickedBlock();
        String action = e.getAction().toString();
        String itemName = Main.instance().getConfig().getString("item.name");
        ItemStack relic = new ItemStack(Material.valueOf(Main.instance().getConfig().getString("item.material").toUpperCase()));
        // Only the main hand is handled below, so the separate event fired for the off hand on the
        // same click does nothing.
        EquipmentSlot slot = e.getHand();

        List<String> rawLore = Main.instance().getConfig().getStringList("item.lore");
        List<String> lore = rawLore.stream().map(Utils::chat).collect(Collectors.toList());
        SetMeta.setMeta(relic, itemName, lore, Main.instance().getConfig().getString("item.enchantment"), Main.instance().getConfig().getInt("item.enchlvl"));

        if(action == "RIGHT_CLICK_BLOCK" && slot.equals(EquipmentSlot.HAND)) {
            try {
                // The held item matches if its display name contains the coloured configured name
                // and its lore holds the first configured lore line. Items without meta, name or
                // lore throw here, and the catch ignores them.
                if (p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().contains(Utils.chat(itemName)) && p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(lore.get(0))) {
                    // XMaterial resolves the spawner material for the running server version.
                    if (b.getType().equals(XMaterial.SPAWNER.parseMaterial())) {
                        CreatureSpawner s = (CreatureSpawner) b.getState();
                        EntityType type = s.getSpawnedType();
                        PlayerInventory inv = p.getInventory();
                        // The mob type is stored in the item's block state, so placing the item
                        // gives a spawner of that type.
                        ItemStack spawner = new ItemStack(XMaterial.SPAWNER.parseItem());
                        BlockStateMeta bsm = (BlockStateMeta) spawner.getItemMeta();
                        CreatureSpawner cs = (CreatureSpawner) bsm.getBlockState();
                        cs.setSpawnedType(type);
                        bsm.setBlockState(cs);
                        // For a ZOMBIE spawner, the name reads "ZOMBIE Spawner" in yellow and
                        // purple.
                        bsm.setDisplayName(Utils.chat("&e" + type.toString() + " &5Spawner"));
                        spawner.setItemMeta(bsm);
                        // A one-item copy of the held relic. removeItem takes one matching item
                        // from anywhere in the inventory, not only from the hand.
                        ItemStack pickuprelic = new ItemStack(e.getItem());
                        pickuprelic.setAmount(1);
                        inv.removeItem(pickuprelic);
                        inv.addItem(spawner);
                        b.breakNaturally();
                        p.sendMessage(Utils.chat(plugin.getMessages().getString("spawnerPickedUp").replace("%SPAWNER%", type.toString())));
                    } else {
                        p.sendMessage(Utils.chat(plugin.getMessages().getString("wrongRelicUsage")));
                    }
                }
            } catch (Exception except) {
                // Items without a name or lore are not relics; ignore them
                return;
            }
        }
    }

}
