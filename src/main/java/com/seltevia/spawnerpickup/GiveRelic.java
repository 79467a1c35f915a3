/*
 * Handles the give-relic command. It builds the relic item fresh from the config on every call,
 * with its material, coloured name and lore, and an optional enchantment. It then hands the relic
 * to a named online player or, for a player who gives no arguments, to the sender. Players need
 * the spawnerpickup.give permission and get their replies from the messages file. The console must
 * give exactly one name and gets its output on standard out.
 */
package com.seltevia.spawnerpickup;

import com.seltevia.spawnerpickup.utils.SetMeta;
import com.seltevia.spawnerpickup.utils.Utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class GiveRelic implements CommandExecutor {

    private Main plugin;

    /**
     * Binds this instance as executor for givespawnerrelic, which must be declared in plugin.yml
     * for getCommand to find it.
     */
    public GiveRelic(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("givespawnerrelic").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The relic is built per call, so a config reload affects the next give. valueOf throws
        // unless the upper-cased item.material is a Material name; for example, "diamond" becomes
        // DIAMOND.
        ItemStack relic = new ItemStack(Material.valueOf(Main.instance().getConfig().getString("item.material").toUpperCase()));
        List<String> rawLore = Main.instance().getConfig().getStringList("item.lore");
        // Each lore line has its & colour codes translated before it goes on the item.
        List<String> lore = rawLore.stream().map(Utils::chat).collect(Collectors.toList());
        String itemName = Main.instance().getConfig().getString("item.name");
        String ench = Main.instance().getConfig().getString("item.enchantment");
        int level = Main.instance().getConfig().getInt("item.enchlvl");
        SetMeta.setMeta(relic, Utils.chat(itemName), lore, ench, level);
        if (sender instanceof Player) {
            Player p = (Player)sender;
                if (p.hasPermission("spawnerpickup.give")) {
                    if (args.length == 1) {
                        String person = args[0];
                        // Exact-name lookup among online players; a partial or offline name yields
                        // null.
                        Player target = Bukkit.getPlayerExact(args[0]);
                        if (target != null) {
                            PlayerInventory inv = target.getInventory();
                            inv.addItem(relic);
                            p.sendMessage(Utils.chat(plugin.getMessages().getString("givenRelic").replace("%PLAYER%", person)));
                            target.sendMessage(Utils.chat(plugin.getMessages().getString("recieveRelic")));
                            return true;
                        } else {
                            p.sendMessage(Utils.chat(plugin.getMessages().getString("invalidArguments")));
                            p.sendMessage(plugin.getMessages().getString("spawnerPickupMessageinvalidRelicUseMessage"));
                            return true;
                        }
                    } else if (args.length < 1) {
                        PlayerInventory inv = p.getInventory();
                        inv.addItem(relic);
                        p.sendMessage(Utils.chat(plugin.getMessages().getString("giveRelicToSelf")));
                        return true;
                    } else {
                        // With two or more arguments, this branch sends the message and then falls
                        // through to return false.
                        p.sendMessage(Utils.chat(plugin.getMessages().getString("invalidArguments")));
                    }
                } else {
                    p.sendMessage(Utils.chat(plugin.getMessages().getString("noPerm")));
                    return true;
                }
        } else {
            // The console path has no permission check and no self-give, because the console has
            // no inventory.
            if (args.length == 1) {
                String person = args[0];
                Player target = Bukkit.getPlayerExact(args[0]);
                if(target != null) {
                    PlayerInventory inv = target.getInventory();
                    inv.addItem(relic);
                    System.out.println("[Spawner Relic] relic given to" + person + ".");
                    target.sendMessage(Utils.chat(plugin.getMessages().getString("recieveRelic")));
                    return true;
                } else{
                    System.out.println("[Spawner Relic] Invalid Player");
                    return true;
                }
            } else {
                System.out.println("[Spawner Relic] Invalid arguments, should be one name.");
            }
        }

        // Returning false makes Bukkit show the command's usage text. This is reached for a player
        // with two or more arguments, or for the console without exactly one argument.
        return false;
    }
}
