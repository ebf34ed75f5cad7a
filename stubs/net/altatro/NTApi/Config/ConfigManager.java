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
    // dataFolder/name.yml, copied first from the jar's name.yml when missing (empty when the jar has none)
    public static YamlConfiguration loadOrCreateConfigFile(String name, JavaPlugin plugin) {
        File file = new File(plugin.getDataFolder(), name + ".yml");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = plugin.getResource(name + ".yml")) {
                Files.copy(in != null ? in : InputStream.nullInputStream(), file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return YamlConfiguration.loadConfiguration(file);
    }
}
