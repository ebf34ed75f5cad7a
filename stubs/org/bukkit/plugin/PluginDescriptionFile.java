// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

// A plug-in's plugin.yml: name, version, main and command names.
// Stand-in: a bad file throws IllegalArgumentException (Bukkit: InvalidDescriptionException).
public class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Set<String> commands = new LinkedHashSet<>();

    public PluginDescriptionFile(InputStream stream) {
        Object loaded = new Yaml(new SafeConstructor(new LoaderOptions()))
                .load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        if (!(loaded instanceof Map)) {
            throw new IllegalArgumentException("plugin.yml holds no keys");
        }
        Map<?, ?> map = (Map<?, ?>) loaded;
        // Name and main are kept as written, with no check, unlike Bukkit, which rejects a name
        // holding characters it does not allow and a main class inside the org.bukkit package.
        name = required(map, "name");
        version = required(map, "version");
        main = required(map, "main");
        if (map.get("commands") instanceof Map) {
            for (Object command : ((Map<?, ?>) map.get("commands")).keySet()) {
                commands.add(String.valueOf(command));
            }
        }
    }

    private static String required(Map<?, ?> map, String key) {
        Object value = map.get(key);
        if (value == null) {
            throw new IllegalArgumentException("plugin.yml lacks " + key);
        }
        return value.toString();
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    // Stand-in form: the command names.
    public Set<String> getCommands() {
        return commands;
    }
}
