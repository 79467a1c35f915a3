// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

    private File dataFolder;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void init(File dataFolder, Iterable<String> commandNames) {
        this.dataFolder = dataFolder;
        commandNames.forEach(name -> commands.put(name, new Command()));
    }

    public abstract void onEnable();
    public File getDataFolder() { return dataFolder; }
    public Command getCommand(String name) { return commands.get(name); }
    public void saveDefaultConfig() { saveResource("config.yml", false); }

    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        try {
            // An existing file is kept silently when replace is false, where Bukkit logs a
            // warning.
            if (replace || !file.exists()) {
                dataFolder.mkdirs();
                Files.write(file.toPath(), getClass().getResourceAsStream("/" + name).readAllBytes());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Bukkit's reloadConfig also sets the jar's config.yml as defaults; nothing does that here.
     */
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

    // No defaults are kept.
    public void saveConfig() { }
}
