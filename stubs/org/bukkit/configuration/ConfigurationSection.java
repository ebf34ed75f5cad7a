// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// A map of keys to values or nested sections, read and written by '.'-separated paths.
// A class here (Bukkit: the ConfigurationSection interface and MemorySection).
// The empty path: getConfigurationSection("") is this section itself, while get/getString("")
// read the value stored under the key "" in this section (the project keeps its settings there).
// Missing values fall back to the same path in the defaults of the root configuration.
public class ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final ConfigurationSection parent;
    private final String name;

    // A root.
    protected ConfigurationSection() {
        this.parent = null;
        this.name = "";
    }

    protected ConfigurationSection(ConfigurationSection parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ConfigurationSection getParent() {
        return parent;
    }

    public ConfigurationSection getRoot() {
        return parent == null ? this : parent.getRoot();
    }

    // "a.b" -> [a, b]; "" -> [""]; empty pieces are keys "" too.
    private static String[] split(String path) {
        return path.split("\\.", -1);
    }

    // The defaults of the root configuration, or null (FileConfiguration overrides).
    protected ConfigurationSection getRootDefaults() {
        return null;
    }

    protected boolean copyDefaults() {
        return false;
    }

    // The section at the same place in the defaults, or null.
    public ConfigurationSection getDefaultSection() {
        if (parent == null) {
            return getRootDefaults();
        }
        ConfigurationSection parentDefaults = parent.getDefaultSection();
        if (parentDefaults == null) {
            return null;
        }
        Object value = parentDefaults.map.get(name);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    // This section's own value at the path (no defaults), or null.
    private Object getOwn(String path) {
        String[] keys = split(path);
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.map.get(keys[i]);
            if (!(next instanceof ConfigurationSection)) {
                return null;
            }
            section = (ConfigurationSection) next;
        }
        return section.map.get(keys[keys.length - 1]);
    }

    public Object get(String path) {
        return get(path, null);
    }

    // The value at the path, else the default configuration's, else def.
    public Object get(String path, Object def) {
        Object value = getOwn(path);
        if (value != null) {
            return value;
        }
        ConfigurationSection defaults = getDefaultSection();
        if (defaults != null) {
            value = defaults.get(path);
        }
        return value != null ? value : def;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    // Set here, not only in the defaults.
    public boolean isSet(String path) {
        return getOwn(path) != null;
    }

    // Stores the value (a Map becomes a section; null removes the key), making sections on the way.
    public void set(String path, Object value) {
        String[] keys = split(path);
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.map.get(keys[i]);
            if (!(next instanceof ConfigurationSection)) {
                if (value == null) {
                    return;
                }
                next = new ConfigurationSection(section, keys[i]);
                section.map.put(keys[i], next);
            }
            section = (ConfigurationSection) next;
        }
        String key = keys[keys.length - 1];
        if (value == null) {
            section.map.remove(key);
        } else if (value instanceof Map) {
            section.map.put(key, section.fromMap(key, (Map<?, ?>) value));
        } else {
            section.map.put(key, value);
        }
    }

    // A child section holding the map's entries (nested maps become sections).
    protected ConfigurationSection fromMap(String key, Map<?, ?> values) {
        ConfigurationSection child = new ConfigurationSection(this, key);
        child.fill(values);
        return child;
    }

    protected void fill(Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map) {
                map.put(key, fromMap(key, (Map<?, ?>) value));
            } else if (value != null) {
                map.put(key, value);
            }
        }
    }

    public ConfigurationSection createSection(String path) {
        set(path, new LinkedHashMap<>());
        return (ConfigurationSection) getOwn(path);
    }

    public ConfigurationSection createSection(String path, Map<?, ?> values) {
        set(path, values);
        return (ConfigurationSection) getOwn(path);
    }

    // "" is this section; a section only in the defaults is created here (empty, reading through).
    public ConfigurationSection getConfigurationSection(String path) {
        if (path.isEmpty()) {
            return this;
        }
        Object own = getOwn(path);
        if (own != null) {
            return own instanceof ConfigurationSection ? (ConfigurationSection) own : null;
        }
        return get(path) instanceof ConfigurationSection ? createSection(path) : null;
    }

    public boolean isConfigurationSection(String path) {
        return path.isEmpty() || get(path) instanceof ConfigurationSection;
    }

    // The keys of this section (with deep, also "a.b" for nested ones), in file order.
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(getValues(deep).keySet());
    }

    // Key -> value; nested sections appear as ConfigurationSection unless deep, which lists
    // them and their contents under "a", "a.b", ...
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<>();
        ConfigurationSection defaults = getRoot().copyDefaults() ? getDefaultSection() : null;
        if (defaults != null) {
            collect(defaults, "", deep, result);
        }
        collect(this, "", deep, result);
        return result;
    }

    private static void collect(ConfigurationSection section, String prefix, boolean deep, Map<String, Object> into) {
        for (Map.Entry<String, Object> entry : section.map.entrySet()) {
            String path = prefix + entry.getKey();
            into.put(path, entry.getValue());
            if (deep && entry.getValue() instanceof ConfigurationSection) {
                collect((ConfigurationSection) entry.getValue(), path + ".", true, into);
            }
        }
    }

    // The value as text (a number gives its digits); null when missing or a section.
    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        Object value = get(path, def);
        return value == null || value instanceof ConfigurationSection ? def : value.toString();
    }

    public boolean isString(String path) {
        return get(path) instanceof String;
    }

    // Numbers and numeric text count; anything else gives def (0).
    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        Number number = toNumber(get(path));
        return number == null ? def : number.intValue();
    }

    public boolean isInt(String path) {
        return get(path) instanceof Integer;
    }

    public long getLong(String path) {
        return getLong(path, 0);
    }

    public long getLong(String path, long def) {
        Number number = toNumber(get(path));
        return number == null ? def : number.longValue();
    }

    public double getDouble(String path) {
        return getDouble(path, 0);
    }

    public double getDouble(String path, double def) {
        Number number = toNumber(get(path));
        return number == null ? def : number.doubleValue();
    }

    public boolean isDouble(String path) {
        return get(path) instanceof Double;
    }

    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException e) {
                try {
                    return Double.valueOf(text);
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        }
        return null;
    }

    // Only a YAML boolean counts, like Bukkit; anything else gives def (false).
    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public boolean isBoolean(String path) {
        return get(path) instanceof Boolean;
    }

    public List<?> getList(String path) {
        return getList(path, null);
    }

    public List<?> getList(String path, List<?> def) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : def;
    }

    public boolean isList(String path) {
        return get(path) instanceof List;
    }

    // The list's texts, numbers and booleans as strings; empty when missing.
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object item : list) {
                if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character) {
                    result.add(item.toString());
                }
            }
        }
        return result;
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object item : list) {
                Number number = toNumber(item);
                if (number != null) {
                    result.add(number.intValue());
                }
            }
        }
        return result;
    }

    // Plain nested maps of this section, for saving.
    public Map<String, Object> toMap() {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : getValues(false).entrySet()) {
            Object value = entry.getValue();
            result.put(entry.getKey(), value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value);
        }
        return result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[name=" + name + ", " + map + "]";
    }
}
