// Bukkit API stand-in. It also loads the plug-in and runs the console.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final Map<String, Player> players = new HashMap<>();
    private static PluginManager pluginManager;
    private static JavaPlugin plugin;

    public static String getVersion() { return "(MC: 1.20.4)"; }
    public static PluginManager getPluginManager() { return pluginManager; }
    /**
     * Looks up names case-sensitively, where Bukkit's getPlayerExact ignores case.
     */
    public static Player getPlayerExact(String name) { return players.get(name); }

    public static void load(File pluginsFolder) throws ReflectiveOperationException {
        pluginManager = new PluginManager();
        Map<String, Map<String, ?>> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, String.valueOf(yml.get("name"))), yml.get("commands").keySet());
        plugin.onEnable();
    }

    /**
     * Not part of Bukkit: join adds a player, a player's lines run slash commands, click or
     * inventory, and any other first word runs as a console command.
     */
    public static void console(String line) {
        String[] w = line.trim().split(" +");
        Player p = players.get(w[0]);
        if (w[0].equals("join")) {
            players.put(w[1], new Player(w[1], List.of(w).subList(2, w.length), new PlayerInventory()));
        } else if (p == null || w[1].startsWith("/")) {
            int at = p == null ? 0 : 1;
            String label = w[at].substring(at);
            plugin.getCommand(label).execute(p == null ? new CommandSender() { } : p, label, Arrays.copyOfRange(w, at + 1, w.length));
        } else if (w[1].equals("click")) {
            Block b = new Block(Material.valueOf(w[2]), w.length > 3 ? EntityType.valueOf(w[3]) : null);
            pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, b, EquipmentSlot.HAND));
        } else if (w[1].equals("inventory")) {
            p.getInventory().getContents().forEach(System.out::println);
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        load(new File(args.length > 0 ? args[0] : "plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                console(in.nextLine());
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }
}
