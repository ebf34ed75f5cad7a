// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

// Base class of a plug-in. Bukkit sets it up through its class loader; here the host calls
// init(server, description, dataFolder) on a new instance, then
// server.getPluginManager().enablePlugin(plugin) (which runs onEnable).
public abstract class JavaPlugin implements Plugin, CommandExecutor {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private File configFile;
    private FileConfiguration config;
    private boolean enabled;
    private Logger logger;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    // Stand-in helper: what Bukkit's plug-in loader does. Makes the commands of plugin.yml and
    // registers the plug-in with the server's plugin manager (not enabled yet).
    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
        this.config = null;
        this.logger = makeLogger(server.getOut(), description.getName());
        commands.clear();
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), this);
            Map<String, Object> settings = entry.getValue();
            Object aliases = settings.get("aliases");
            if (aliases instanceof List) {
                command.setAliases(((List<?>) aliases).stream().map(String::valueOf).toList());
            } else if (aliases != null) {
                command.setAliases(List.of(aliases.toString()));
            }
            command.setDescription(text(settings.get("description")));
            command.setUsage(text(settings.get("usage")));
            if (settings.get("permission") != null) {
                command.setPermission(settings.get("permission").toString());
            }
            if (settings.get("permission-message") != null) {
                command.setPermissionMessage(settings.get("permission-message").toString());
            }
            commands.put(entry.getKey().toLowerCase(Locale.ROOT), command);
        }
        server.getPluginManager().addPlugin(this);
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static Logger makeLogger(PrintStream out, String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            private final SimpleFormatter formatter = new SimpleFormatter();

            @Override
            public void publish(LogRecord record) {
                String level = record.getLevel() == Level.INFO ? "" : record.getLevel().getName() + ": ";
                out.println("[" + name + "] " + level + formatter.formatMessage(record));
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace(out);
                }
            }

            @Override
            public void flush() {
                out.flush();
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    // Stand-in helper (protected in Bukkit, called by the plugin manager): switches the
    // plug-in on or off, running onEnable / onDisable.
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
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

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final Logger getLogger() {
        return logger;
    }

    // A command of this plug-in's plugin.yml by name or alias, or null.
    public PluginCommand getCommand(String name) {
        return findCommand(name);
    }

    // Used by Server.dispatchCommand.
    public PluginCommand findCommand(String label) {
        String key = label.toLowerCase(Locale.ROOT);
        PluginCommand command = commands.get(key);
        if (command != null) {
            return command;
        }
        for (PluginCommand candidate : commands.values()) {
            for (String alias : candidate.getAliases()) {
                if (alias.equalsIgnoreCase(key)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    // dataFolder/config.yml, loaded on first use, with the config.yml on the class path as defaults.
    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    @Override
    public void reloadConfig() {
        YamlConfiguration loaded = YamlConfiguration.loadConfiguration(configFile);
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            try (InputStreamReader reader = new InputStreamReader(defaults, StandardCharsets.UTF_8)) {
                loaded.setDefaults(YamlConfiguration.loadConfiguration(reader));
            } catch (IOException e) {
                logger.log(Level.SEVERE, "Cannot read the default config.yml", e);
            }
        }
        config = loaded;
    }

    @Override
    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config to " + configFile, e);
        }
    }

    @Override
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            saveResource("config.yml", false);
        }
    }

    // Copies a class-path resource into the data folder (kept when present unless replace).
    public void saveResource(String resourcePath, boolean replace) {
        String path = resourcePath.replace('\\', '/');
        InputStream in = getResource(path);
        if (in == null) {
            throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
        }
        File target = new File(dataFolder, path);
        try (InputStream source = in) {
            if (target.exists() && !replace) {
                logger.warning("Could not save " + target.getName() + " to " + target + " because "
                        + target.getName() + " already exists.");
                return;
            }
            target.getAbsoluteFile().getParentFile().mkdirs();
            Files.copy(source, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + target.getName() + " to " + target, e);
        }
    }

    // A resource of the plug-in (here: from the class path), or null.
    @Override
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    // The loaded instance of a plug-in class.
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        PluginManager manager = Bukkit.getServer().getPluginManager();
        for (Plugin plugin : manager.getPlugins()) {
            if (type.isInstance(plugin)) {
                return type.cast(plugin);
            }
        }
        throw new IllegalStateException(type.getName() + " is not loaded");
    }

    @Override
    public String toString() {
        return description == null ? getClass().getName() : description.getFullName();
    }
}
