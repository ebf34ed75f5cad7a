package net.altatro.NTAC;
import org.bukkit.event.Listener;

public class StringsListener extends BaseListener implements Listener {

    private static final String[] strings;

    /**
     * Integer.valueOf throws NumberFormatException when the configured value is missing or not
     * numeric.
     */
    @Override
    public void load() {
        // Reads the configured values from the plugin configuration
        configuredValue = Integer.valueOf(plugin.getConfig()
                .getString(strings[1]));
        setting = new ConfigSetting(plugin.getConfig(),
                strings[2]);
    }
}
