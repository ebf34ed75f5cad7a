// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

// Base class of a plug-in. The host calls init(server, description, dataFolder) on a new instance,
// then server.getPluginManager().enablePlugin(plugin), which runs onEnable.
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private File configFile;
    private YamlConfiguration config;
    private boolean enabled;
    private final Map<String, Command> commands = new LinkedHashMap<>();

    // Stand-in helper, the loader's part: gives the plug-in its server, plugin.yml and folder, and makes
    // the commands of plugin.yml.
    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
        this.config = null;
        commands.clear();
        for (String name : description.getCommands()) {
            commands.put(name.toLowerCase(Locale.ROOT), new Command());
        }
    }

    // Stand-in helper (protected in Bukkit, called by the plugin manager): runs onEnable / onDisable.
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    // Stand-in helper for Server.dispatchCommand: a command of this plug-in's plugin.yml, or null.
    public Command findCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    // dataFolder/config.yml, loaded on first use, with the config.yml on the class path as defaults.
    public YamlConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        YamlConfiguration loaded = YamlConfiguration.loadConfiguration(configFile);
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            try (InputStreamReader reader = new InputStreamReader(defaults, StandardCharsets.UTF_8)) {
                loaded.setDefaults(YamlConfiguration.loadConfiguration(reader));
            } catch (IOException e) {
                server.logError("the plug-in's own config.yml is unreadable", e);
            }
        }
        config = loaded;
    }

    // Copies the config.yml on the class path into the data folder unless one is there.
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        InputStream in = getResource("config.yml");
        if (in == null) {
            throw new IllegalStateException("no config.yml in the plug-in to copy");
        }
        try (in) {
            configFile.getAbsoluteFile().getParentFile().mkdirs();
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            server.logError("config.yml was not copied into " + dataFolder, e);
        }
    }

    // A resource of the plug-in (here: from the class path), or null.
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }
}
