// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> defaults;
    private boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) {
        this.defaults = new Yaml().load(defaults);
        if (file.exists()) {
            try (InputStream stream = new FileInputStream(file)) {
                // An empty file fails here; Bukkit loads it as empty.
                values.putAll(new Yaml().<Map<String, Object>>load(stream));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean value) { copyDefaults = value; }
    /**
     * A missing key throws here; Bukkit gives false.
     */
    public boolean getBoolean(String path) { return (Boolean) get(path); }
    public String getString(String path) { return (String) get(path); }
    public List<String> getStringList(String path) { return (List<String>) get(path); }

    private Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node;
    }

    public void save(File file) {
        // Only top-level keys are copied; Bukkit fills nested ones too.
        if (copyDefaults) defaults.forEach(values::putIfAbsent);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
