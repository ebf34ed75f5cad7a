// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

// A root configuration read from YAML (through snakeyaml), with optional defaults.
public class YamlConfiguration extends ConfigurationSection {
    private ConfigurationSection defaults;

    @Override
    protected ConfigurationSection getRootDefaults() {
        return defaults;
    }

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    // A missing file gives an empty configuration; so does a bad one, which is reported.
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    // Only a mapping of keys fills it; YAML that does not parse is reported and gives an empty one.
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
            if (loaded instanceof Map) {
                config.fill((Map<?, ?>) loaded);
            }
        } catch (YAMLException e) {
            Bukkit.getServer().logError("YAML left unread", e);
        }
        return config;
    }
}
