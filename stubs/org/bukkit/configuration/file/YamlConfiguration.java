// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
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

    // A missing file gives an empty configuration; a bad one is reported and gives an empty one.
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader, "Cannot load " + file);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        return loadConfiguration(reader, "Cannot load configuration from stream");
    }

    private static YamlConfiguration loadConfiguration(Reader reader, String failure) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
            if (loaded != null && !(loaded instanceof Map)) {
                throw new YAMLException("Top level is not a Map.");
            }
            if (loaded != null) {
                config.fill((Map<?, ?>) loaded);
            }
        } catch (YAMLException e) {
            PrintStream out = Bukkit.getServer() != null ? Bukkit.getServer().getOut() : System.err;
            out.println(failure);
            e.printStackTrace(out);
        }
        return config;
    }
}
