/*
 * Routes plugin log lines to the server console, gating info, warning and notice output by three
 * static flags. Each console line is built from the strs[3] prefix, then a level prefix from
 * strs[0] to strs[2], then the message, and is passed through the plugin's message formatter. The
 * prefix array is filled once in the static initializer, before any of these methods can run.
 */
package net.altatro.NTAC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * 统一日志输出
 */
public class MessageUtil {
    /**
     * Prefix slots: 0 info, 1 notice, 2 warning, 3 the common lead added by logConsole.
     */
    private static final String[] strs;
    private static boolean logInfo = true;
    private static boolean logWarn = true;
    private static boolean notice = true;
    
    public static void infoMessage(String message) {
        if (logInfo)
            logConsole(strs[0] + message);
    }

    public static void warnMessage(String message) {
        if (logWarn)
            logConsole(strs[2] + message);
    }

    /**
     * With notice off, neither the player message nor the console copy is sent, because
     * noticeMessage checks the same flag.
     */
    public static void sendMessage(Player p, String message) {
        if (notice)
            p.sendMessage(message);
        noticeMessage(message);
    }

    public static void noticeMessage(String message) {
        if (notice)
            logConsole(strs[1] + message);
    }

    public static void logConsole(String message) {
        // The formatter sees the whole prefixed line, so the prefixes are formatted along with the
        // message.
        String out = NTAC.getInstance().getMessages().format(strs[3] + message);
        Bukkit.getConsoleSender().sendMessage(out);
    }

    static {
        // The methods index slots 0 to 3, so this length must stay at least four.
        strs = new String[4];
        // each prefix is XOR-decoded from its stored literal
        for (int pos = 0; pos < strs.length; pos++) {
            String cur = got("");
            strs[pos] = cur.intern();
        }
    }

    private static String got(String cur) {
        // The key cycles every five characters, so index 7 uses key 62 because 7 % 5 = 2; the
        // output has the same length as the input.
        char[] b = cur.toCharArray();
        for (int i = 0; i < b.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 96;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 72;
                    break;
                default:
                    key = 102;
                    break;
            }
            b[i] = (char) (b[i] ^ key);
        }
        cur = new String(b);
        return cur;
    }
}
