// Stand-in for NTApi, the maker's library: loads a plug-in's YAML file, creating it from the jar's copy first.
package net.altatro.NTApi.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {
    // dataFolder/name.yml; when missing, the resource name.yml is copied there first
    // (an empty file when the jar has none), then the file is loaded.
    public static YamlConfiguration loadOrCreateConfigFile(String name, JavaPlugin plugin) {
        File file = new File(plugin.getDataFolder(), name + ".yml");
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                try (InputStream in = plugin.getResource(name + ".yml")) {
                    if (in != null) {
                        Files.copy(in, file.toPath());
                    } else {
                        file.createNewFile();
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException("could not create " + file, e);
            }
        }
        return YamlConfiguration.loadConfiguration(file);
    }
}
