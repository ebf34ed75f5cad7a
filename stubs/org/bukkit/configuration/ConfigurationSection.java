// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Keys to values or nested sections, read by '.'-separated paths; missing values fall back to the same
// path in the root's defaults. getConfigurationSection("") is this section, while get/getString("") read
// the value under the key "" (the project keeps its settings there). A class here (an interface in Bukkit).
public class ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final ConfigurationSection parent;
    private final String name;

    protected ConfigurationSection() {
        this(null, "");
    }

    private ConfigurationSection(ConfigurationSection parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    // The defaults of the root, or null.
    protected ConfigurationSection getRootDefaults() {
        return null;
    }

    // The section at the same place in the defaults, or null.
    private ConfigurationSection getDefaultSection() {
        if (parent == null) {
            return getRootDefaults();
        }
        ConfigurationSection parentDefaults = parent.getDefaultSection();
        Object value = parentDefaults == null ? null : parentDefaults.map.get(name);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    // This section's own value at the path (no defaults), or null; "a.b" is [a, b], "" the key "".
    private Object getOwn(String path) {
        String[] keys = path.split("\\.", -1);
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
        Object value = getOwn(path);
        ConfigurationSection defaults = getDefaultSection();
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    // Adds the map's entries (nested maps become sections).
    protected void fill(Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map) {
                ConfigurationSection child = new ConfigurationSection(this, key);
                child.fill((Map<?, ?>) value);
                value = child;
            }
            if (value != null) {
                map.put(key, value);
            }
        }
    }

    // "" is this section; a section only in the defaults is made here (empty, reading through).
    public ConfigurationSection getConfigurationSection(String path) {
        if (path.isEmpty()) {
            return this;
        }
        Object own = getOwn(path);
        if (own != null || !(get(path) instanceof ConfigurationSection)) {
            return own instanceof ConfigurationSection ? (ConfigurationSection) own : null;
        }
        ConfigurationSection section = this;
        for (String key : path.split("\\.", -1)) {
            Object next = section.map.get(key);
            if (!(next instanceof ConfigurationSection)) {
                next = new ConfigurationSection(section, key);
                section.map.put(key, next);
            }
            section = (ConfigurationSection) next;
        }
        return section;
    }

    // The keys of this section (with deep, also "a.b" for nested ones), in file order.
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(getValues(deep).keySet());
    }

    // Key -> value; with deep, nested sections' contents too, under "a.b".
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<>();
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
        Object value = get(path);
        return value == null || value instanceof ConfigurationSection ? null : value.toString();
    }

    // Numbers and numeric text count; anything else gives 0.
    public int getInt(String path) {
        Object value = get(path);
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                value = Long.valueOf(text);
            } catch (NumberFormatException e) {
                try {
                    value = Double.valueOf(text);
                } catch (NumberFormatException e2) {
                    return 0;
                }
            }
        }
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }
}
