/*
 * Subcommand that reloads the plugin and sends a confirmation when the sender holds the required
 * permission, and otherwise sends a denial message. Its name, permission and both message keys
 * come from a four-entry table decoded once when the class loads.
 */
package net.altatro.NTAC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ReloadCommand extends AbstractCommand {
    private static final String[] strings;

    static {
        String[] encoded = {"", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                // Character 7 uses keyAt(7), the value for 7 % 5 = 2, which is 4.
                chars[j] = (char) (chars[j] ^ keyAt(j));
            }
            decoded[i] = new String(chars).intern();
        }
        strings = decoded;
    }

    // Repeating five-step XOR key used to decode the string table
    private static int keyAt(int position) {
        switch (position % 5) {
            case 0:
                return 1;
            case 1:
                return 88;
            case 2:
                return 4;
            case 3:
                return 59;
            default:
                return 25;
        }
    }

    public ReloadCommand() {
        super(strings[0]);
    }

    @Override
    public void onCommand(NTAC plugin, CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission(strings[1])) {
            plugin.getMessages().send(sender, strings[2]);
            return;
        }
        // The reload finishes before the confirmation is sent, so the message comes from the
        // freshly built Messages.
        plugin.reload();
        plugin.getMessages().send(sender, strings[3]);
    }
}
