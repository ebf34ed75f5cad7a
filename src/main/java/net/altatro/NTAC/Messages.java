package net.altatro.NTAC;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.altatro.NTApi.Config.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Messages {

    private Map messages;

    public Messages(JavaPlugin javaPlugin, String str) {
        this.messages = new HashMap();
        YamlConfiguration loadOrCreateConfigFile = ConfigManager.loadOrCreateConfigFile(str, javaPlugin);
        for (Map.Entry<String, Object> entry : loadOrCreateConfigFile.getValues(false).entrySet()) {
            this.messages.put(entry.getKey(), loadOrCreateConfigFile.getString(entry.getKey()));
        }
    }

    public void send(CommandSender commandSender, String str, Object... objArr) {
        commandSender.sendMessage((String) this.messages.get(strings[6]) + String.format((String) this.messages.get(str), objArr));
    }

    public void join(String[] strArr) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < strArr.length; i++) {
            sb.append(strArr[i]).append(" ");
        }
        String format = format(((String) this.messages.get(strings[1])) + sb.toString());
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.hasPermission(strings[0])) {
                player.sendMessage(format);
            }
        }
    }

    public String format(String str) {
        String replace = ChatColor.translateAlternateColorCodes('&', str).replace(strings[3], strings[4]).replace(strings[5], "\n");
        for (Map.Entry entry : (Set<Map.Entry>) this.messages.entrySet()) {
            String str2 = strings[2] + ((String) entry.getKey()) + strings[2];
            if (replace.contains(str2)) {
                replace = replace.replace(str2, (String) entry.getValue());
            }
        }
        return replace;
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
