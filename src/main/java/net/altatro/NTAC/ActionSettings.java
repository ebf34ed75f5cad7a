/*
 * Loads action names and their starting levels from one config section, then answers whether an
 * action applies at a given violation level.
 */
package net.altatro.NTAC;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * A check's action list: each action applies from the violation level set for it.
 */
public class ActionSettings {
    private final Map<String, Integer> levels = new HashMap<>();

    public ActionSettings(ConfigurationSection config, String path) {
        ConfigurationSection section = config.getConfigurationSection(path);
        if (section != null) {
            for (String action : section.getKeys(false)) {
                levels.put(action, section.getInt(action));
            }
        }
    }

    public boolean hasAction(int level, String action) {
        // An action missing from the section never applies. One set to 3 applies at level 3 and at
        // every higher level.
        Integer from = levels.get(action);
        return from != null && level >= from;
    }
}
