/*
 * Plugin entry point. On enable it writes the default config and merges it, loads messages.yml,
 * registers the relic listener and both commands, and then publishes itself through the static
 * accessor that the other classes use. The messages configuration is held here and replaced by
 * reloadMessages.
 */
package com.seltevia.spawnerpickup;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Assigned only at the end of onEnable and null before then.
     */
    private static Main instance;
    private File messagesFile;
    private FileConfiguration msgs;

    public static Main instance() {
        return instance;
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // copyDefaults together with saveConfig writes any keys missing from an existing
        // config.yml back to disk.
        getConfig().options().copyDefaults(true);
        saveConfig();
        createMessages();
        Bukkit.getPluginManager().registerEvents(new RelicListener(this), this);
        getCommand("givespawnerrelic").setExecutor(new GiveRelic(this));
        getCommand("spawnerpickupreload").setExecutor(new ReloadCommand(this));
        instance = this;
        // Warns when an enchantment is named but enchlvl is below 1, because SetMeta then applies
        // no enchantment.
        if(!"none".equals(getConfig().getString("item.enchantment")) && getConfig().getInt("item.enchlvl") < 1){
            System.out.println("======================NOTICE======================");
            System.out.println("You have an enchantment set, but not a level. Make sure enchantment is set to none if you don't want enchantments.");
        }
        System.out.println("[SpawnerPickup] Enabled Successfully!");
    }

    public FileConfiguration getMessages() { return msgs; }

    private void createMessages() {
        messagesFile = new File(getDataFolder(), "messages.yml");
        // On first run, creates the data folder and copies the bundled messages.yml without
        // overwriting anything.
        if(!messagesFile.exists()) {
            messagesFile.getParentFile().mkdirs();
            saveResource("messages.yml", false);
        }
        msgs = YamlConfiguration.loadConfiguration(messagesFile);
        try {
            msgs.load(messagesFile);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads messages.yml into a new configuration. Callers fetch it through getMessages each
     * time, so they see the new values.
     */
    public void reloadMessages() {
        msgs = YamlConfiguration.loadConfiguration(messagesFile);
    }

}
