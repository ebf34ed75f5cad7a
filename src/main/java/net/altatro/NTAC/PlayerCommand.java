/*
 * Runs a command that opens the plugin's main player menu for the sender. It first checks a
 * permission and, when Flags.alternate is false, also checks that the sender is a player.
 */
package net.altatro.NTAC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerCommand extends AbstractCommand {
    /**
     * Index 3 is the command name, 2 the permission node, and 1 and 0 the two refusal messages.
     */
    private static final String[] strings = {decode(""), decode(""), decode(""), decode("")};

    // Strings are stored XOR-encoded with a repeating five-value key
    private static String decode(final String encoded) {
        final int[] key = {106, 63, 125, 54, 56};
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key index wraps every five characters, so character 7 uses key[2].
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }

    public PlayerCommand() {
        super(strings[3]);
    }

    @Override
    public void onCommand(final NTAC plugin, final CommandSender sender, final Command command, final String label, final String[] args) {
        boolean allowed = sender.hasPermission(strings[2]);

        if (!Flags.alternate) {
            if (!allowed) {
                plugin.getMessages().send(sender, strings[1]);
                return;
            }
            // Past the permission check, allowed now tracks only whether the sender is a player.
            allowed = sender instanceof Player;
        }

        // With Flags.alternate set, this is the only permission check.
        if (!allowed) {
            plugin.getMessages().send(sender, strings[0]);
            return;
        }

        plugin.getPlayerGui().openMainMenu((Player) sender);
    }
}
