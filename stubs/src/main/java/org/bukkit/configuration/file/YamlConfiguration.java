package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the top-level keys of a YAML file and their
 * values, parsed by SnakeYAML.
 */
public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Loads a file; one that cannot be read or parsed gives an empty configuration, and the cause is logged.
     *
     * @param file The YAML file.
     * @return Its configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Object root = new Yaml().load(reader);
            if (root instanceof Map) {
                ((Map<?, ?>) root).forEach((key, value) -> config.values.put(String.valueOf(key), value));
            }
        } catch (IOException | YAMLException e) {
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    /**
     * @param deep Whether the keys of nested sections are wanted too, which the stand-in does not hold.
     * @return The top-level keys, in the file's order.
     */
    public Set<String> getKeys(boolean deep) {
        // Bukkit returns nested keys too; this stub throws.
        if (deep) {
            throw new UnsupportedOperationException("The stand-in holds top-level keys only");
        }
        return new LinkedHashSet<>(values.keySet());
    }

    /**
     * @param path A top-level key.
     * @return Its value as text, or null when it is not there.
     */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
