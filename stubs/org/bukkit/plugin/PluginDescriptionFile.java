// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

// A plug-in's plugin.yml: name, version, main, commands and permissions.
// Stand-in: a bad file throws IllegalArgumentException (Bukkit: InvalidDescriptionException).
public class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final String description;
    private final List<String> authors = new ArrayList<>();
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> permissions = new LinkedHashMap<>();

    public PluginDescriptionFile(InputStream stream) {
        this(new InputStreamReader(stream, StandardCharsets.UTF_8));
    }

    public PluginDescriptionFile(Reader reader) {
        Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
        if (!(loaded instanceof Map)) {
            throw new IllegalArgumentException("plugin.yml is not a map");
        }
        Map<?, ?> map = (Map<?, ?>) loaded;
        name = required(map, "name").replace(' ', '_');
        version = required(map, "version");
        main = required(map, "main");
        description = map.get("description") == null ? null : map.get("description").toString();
        Object author = map.get("author");
        if (author != null) {
            authors.add(author.toString());
        }
        if (map.get("authors") instanceof List) {
            for (Object a : (List<?>) map.get("authors")) {
                authors.add(String.valueOf(a));
            }
        }
        readSections(map.get("commands"), commands);
        readSections(map.get("permissions"), permissions);
    }

    private static String required(Map<?, ?> map, String key) {
        Object value = map.get(key);
        if (value == null) {
            throw new IllegalArgumentException(key + " is not defined in plugin.yml");
        }
        return value.toString();
    }

    private static void readSections(Object value, Map<String, Map<String, Object>> into) {
        if (!(value instanceof Map)) {
            return;
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Map<String, Object> settings = new LinkedHashMap<>();
            if (entry.getValue() instanceof Map) {
                for (Map.Entry<?, ?> setting : ((Map<?, ?>) entry.getValue()).entrySet()) {
                    settings.put(String.valueOf(setting.getKey()), setting.getValue());
                }
            }
            into.put(String.valueOf(entry.getKey()), settings);
        }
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

    public String getDescription() {
        return description;
    }

    public List<String> getAuthors() {
        return Collections.unmodifiableList(authors);
    }

    public String getFullName() {
        return name + " v" + version;
    }

    // Command name -> its settings (description, usage, aliases, permission, permission-message).
    public Map<String, Map<String, Object>> getCommands() {
        return Collections.unmodifiableMap(commands);
    }

    // Stand-in form: permission name -> its settings (description, default, children).
    public Map<String, Map<String, Object>> getPermissionSettings() {
        return Collections.unmodifiableMap(permissions);
    }
}
