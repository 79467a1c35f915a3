/*
 * Reloads config.yml and messages.yml on command. Players need spawnerpickup.admin, while the
 * console is always allowed. Every path returns true, so Bukkit never shows usage text.
 */
package com.seltevia.spawnerpickup;

import com.seltevia.spawnerpickup.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadCommand implements CommandExecutor {

    private Main plugin;

    public ReloadCommand(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("spawnerpickupreload").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("spawnerpickup.admin")) {
                Main.instance().reloadConfig();
                // Messages are reloaded before the reply below, so the reply already comes from
                // the new file.
                plugin.reloadMessages();
                p.sendMessage(Utils.chat(plugin.getMessages().getString("reloadMessage")));
                return true;
            } else {
                p.sendMessage(Utils.chat(plugin.getMessages().getString("noPerm")));
                return true;
            }
        } else {
            Main.instance().reloadConfig();
            plugin.reloadMessages();
            System.out.println("[SpawnerPickup] Reloaded the config!");
            return true;
        }
    }
}
