/*
 * Builds an in-game menu for the plugin. The constructor loads a YAML config, creates a GUI
 * manager titled from a config entry, registers the manager as a Bukkit event listener, and adds
 * the main and secondary windows, each given this object. Windows can reach the plugin and the
 * current config through the getters, and reloadConfig replaces that config later.
 */
package net.altatro.NTAC;

import net.altatro.NTApi.Config.ConfigManager;
import net.altatro.NTApi.GUI.GUIManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/***
 * 游戏内GUI菜单类
 */
public class NTACGui {

    private NTAC plugin;
    private YamlConfiguration config;
    private GUIManager guiManager;

    /**
     * Filled once in the static block before any instance exists: index 0 names the config file
     * and index 1 is the key of the menu title.
     */
    private static final String[] strings;

    static {
        strings = new String[2];
        strings[0] = decode("");
        strings[1] = decode("");
    }

    // XOR each character with a repeating five-value key
    private static String decode(String s) {
        // toCharArray copies the input, and each character is XORed with the key chosen by its
        // position mod 5, so position 7 uses the case 2 key.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 59;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 99;
                    break;
                default:
                    key = 52;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public NTACGui(NTAC ntac) {
        plugin = ntac;

        // The config must load before the manager is built, because the title is read from it.
        config = ConfigManager.loadOrCreateConfigFile(strings[0], ntac);

        // The title is read only here, so reloadConfig does not change it; '&' color codes are
        // translated first.
        guiManager = new GUIManager(ntac, WindowIds.MAIN,
                ChatColor.translateAlternateColorCodes('&', config.getString(strings[1])));
        Bukkit.getPluginManager().registerEvents(guiManager, ntac);

        guiManager.addWindow(WindowIds.MAIN, new MainWindow(this));
        guiManager.addWindow(WindowIds.SECONDARY, new SecondaryWindow(this));
    }

    public void reloadConfig() {
        // This swaps in a new config object, while callers that already hold the old getConfig
        // result keep the old one.
        config = ConfigManager.loadOrCreateConfigFile(strings[0], plugin);
    }

    public GUIManager getGuiManager() {
        return guiManager;
    }

    public void openMainMenu(Player player) {
        guiManager.Navigate(player, WindowIds.MAIN);
    }

    // Getters
    public NTAC getPlugin() {
        return plugin;
    }

    public YamlConfiguration getConfig() {
        return config;
    }

}
