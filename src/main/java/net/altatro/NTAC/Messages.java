package net.altatro.NTAC;

import java.util.HashMap;
import java.util.Map;

import net.altatro.NTApi.Config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Messages {

    private Map<String, String> messages;

    public Messages(JavaPlugin plugin, String name) {
        this.messages = new HashMap<>();
        YamlConfiguration config = ConfigManager.loadOrCreateConfigFile(name, plugin);
        for (Map.Entry<String, Object> entry : config.getValues(false).entrySet()) {
            this.messages.put(entry.getKey(), config.getString(entry.getKey()));
        }
    }

    public void send(CommandSender sender, String key, Object... args) {
        sender.sendMessage(this.messages.get(strings[6]) + String.format(this.messages.get(key), args));
    }

    public void join(String[] args) {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < args.length; i++) {
            text.append(args[i]).append(" ");
        }
        String message = format(this.messages.get(strings[1]) + text.toString());
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.hasPermission(strings[0])) {
                player.sendMessage(message);
            }
        }
    }

    public String format(String text) {
        String formatted = ChatColor.translateAlternateColorCodes('&', text).replace(strings[3], strings[4]).replace(strings[5], "\n");
        for (Map.Entry<String, String> entry : this.messages.entrySet()) {
            String placeholder = strings[2] + entry.getKey() + strings[2];
            if (formatted.contains(placeholder)) {
                formatted = formatted.replace(placeholder, entry.getValue());
            }
        }
        return formatted;
    }

    private static final String[] strings;

    // Decodes the XOR-encoded string table
    static {
        strings = new String[7];
        String[] strArr = strings;
        String str = "";
        int i = -1;
        decode:
        while (true) {
            char[] toCharArray = str.toCharArray();
            for (int i3 = 0; i3 < toCharArray.length; i3++) {
                toCharArray[i3] = (char) (toCharArray[i3] ^ (i3 % 5 != 0 ? i3 % 5 != 1 ? i3 % 5 != 2 ? i3 % 5 != 3 ? 'P' : 'T' : '\f' : ')' : '\u000b'));
            }
            String intern = new String(toCharArray).intern();
            switch (i) {
                case 0:
                    strArr[1] = intern;
                    strArr = strings;
                    str = "";
                    i = 1;
                    break;
                case 1:
                    strArr[2] = intern;
                    strArr = strings;
                    str = "";
                    i = 2;
                    break;
                case 2:
                    strArr[3] = intern;
                    strArr = strings;
                    str = "";
                    i = 3;
                    break;
                case 3:
                    strArr[4] = intern;
                    strArr = strings;
                    str = "";
                    i = 4;
                    break;
                case 4:
                    strArr[5] = intern;
                    strArr = strings;
                    str = "";
                    i = 5;
                    break;
                case 5:
                    strArr[6] = intern;
                    break decode;
                default:
                    strArr[0] = intern;
                    strArr = strings;
                    str = "";
                    i = 0;
                    break;
            }
        }
    }
}
