// Bukkit API stand-in. It keeps no defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private Object root;

    public void load(File file) throws IOException, InvalidConfigurationException {
        // Bad YAML throws SnakeYAML's own unchecked exception and a non-map root is accepted,
        // where Bukkit throws InvalidConfigurationException for both.
        root = new Yaml().load(Files.readString(file.toPath()));
    }

    public FileConfiguration options() { return this; }
    public FileConfiguration copyDefaults(boolean copy) { return this; }

    private Object get(String path) {
        Object o = root;
        for (String key : path.split("\\.")) o = o instanceof Map<?, ?> map ? map.get(key) : null;
        return o;
    }

    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }
    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
    public List<String> getStringList(String path) { return get(path) instanceof List<?> l ? l.stream().map(String::valueOf).toList() : List.of(); }
}
