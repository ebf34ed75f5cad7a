/*
 * Lets a sender holding a permission make one named online player's client drop and re-receive
 * every online player, by hiding and then showing each of them for that player. The static block
 * builds a four-entry string table before any instance exists; the constructor and onCommand read
 * their command name, permission and messages from it.
 */
package net.altatro.NTAC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerRefreshCommand extends AbstractCommand {

    /**
     * Entry 3 names the command, 0 is the permission, 2 is the denial message and 1 the not-found
     * message.
     */
    private static final String[] strings;

    // Decodes the string table with a repeating XOR key
    static {
        String[] table = new String[4];
        int index = 0;
        String encoded = "";
        int state = -1;
        // Starts in state -1, so the entries fill in the order 0, 1, 2, 3, and state 2 leaves the
        // loop.
        decode:
        while (true) {
            int current = state;
            char[] chars = encoded.toCharArray();
            int i = 0;
            int length = chars.length;
            while (i < length) {
                // Character 7, for example, has remainder 2 when divided by 5.
                chars[i] = (char)(chars[i] ^ (i % 5 != 0 ? (i % 5 != 1 ? (i % 5 != 2 ? (i % 5 != 3 ? 39 : 5) : 90) : 44) : 32));
                ++i;
            }
            String decoded = new String(chars).intern();
            switch (current) {
                case 0: {
                    table[index] = decoded;
                    index = 2;
                    encoded = "";
                    state = 1;
                    break;
                }
                case 1: {
                    table[index] = decoded;
                    index = 3;
                    encoded = "";
                    state = 2;
                    break;
                }
                case 2: {
                    table[index] = decoded;
                    break decode;
                }
                default: {
                    table[index] = decoded;
                    index = 1;
                    encoded = "";
                    state = 0;
                }
            }
        }
        strings = table;
    }

    public PlayerRefreshCommand() {
        super(strings[3]);
    }

    @Override
    public void onCommand(NTAC plugin, CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission(strings[0])) {
            plugin.getMessages().send(sender, strings[2]);
            return;
        }
        // The name comes from args[1], so fewer than two arguments end the command without any
        // message.
        if (args.length <= 1) {
            return;
        }
        Player target = Bukkit.getPlayer(args[1]);
        if (target != null) {
            // Hide and re-show every online player to resend them to the target
            for (Player player : Bukkit.getOnlinePlayers()) {
                target.hidePlayer(player);
                target.showPlayer(player);
            }
            return;
        }
        // Reached only when no online player matches args[1], which is passed into the message.
        plugin.getMessages().send(sender, strings[1], args[1]);
    }
}
