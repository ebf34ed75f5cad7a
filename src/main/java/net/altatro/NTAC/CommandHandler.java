/*
 * Handles a command that records violations against an online player and reports the result to the
 * sender. A static initializer builds five strings into a shared array before any instance exists.
 * Each string is produced by XOR-ing its characters with a repeating five-character key. The
 * constructor and onCommand then read that array by fixed index for the command name, the
 * permission, and three message keys. onCommand checks the permission first, then resolves the
 * player from args[1], then records the amount through the plugin's violation manager.
 */
package net.altatro.NTAC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler extends AbstractCommand {

    /**
     * Holds the five built strings. Index 0 is the command name, 2 the permission, 1, 3 and 4 the
     * messages sent by onCommand.
     */
    private static String[] strings;

    static {
        // Filled in a local first and published to the field only at the end, so the field never
        // points at a half-built array.
        String[] strings = new String[5];
        {
            String temp = "";
            char[] chars = temp.toCharArray();
            // Character i is XOR-ed with key position i % 5. For example, i = 0 and i = 5 both use
            // 's', and i = 7 uses 'T'. Applying the same key again restores the input.
            for (int i = 0, n = chars.length; i < n; i++) {
                char c = chars[i];
                switch (i % 5) {
                    case 0: c = (char) (c ^ 's');
                        break;
                    case 1: c = (char) (c ^ '-');
                        break;
                    case 2: c = (char) (c ^ 'T');
                        break;
                    case 3: c = (char) (c ^ 'V');
                        break;
                    default: c = (char) (c ^ '7');
                }
                chars[i] = c;
            }
            // Interning makes each result share the pooled instance of an equal string literal.
            strings[0] = new String(chars).intern();
        }
        {
            String temp = "";
            char[] chars = temp.toCharArray();
            for (int i = 0, n = chars.length; i < n; i++) {
                char c = chars[i];
                switch (i % 5) {
                    case 0: c = (char) (c ^ 's');
                        break;
                    case 1: c = (char) (c ^ '-');
                        break;
                    case 2: c = (char) (c ^ 'T');
                        break;
                    case 3: c = (char) (c ^ 'V');
                        break;
                    default: c = (char) (c ^ '7');
                }
                chars[i] = c;
            }
            strings[1] = new String(chars).intern();
        }
        {
            String temp = "";
            char[] chars = temp.toCharArray();
            for (int i = 0, n = chars.length; i < n; i++) {
                char c = chars[i];
                switch (i % 5) {
                    case 0: c = (char) (c ^ 's');
                        break;
                    case 1: c = (char) (c ^ '-');
                        break;
                    case 2: c = (char) (c ^ 'T');
                        break;
                    case 3: c = (char) (c ^ 'V');
                        break;
                    default: c = (char) (c ^ '7');
                }
                chars[i] = c;
            }
            strings[2] = new String(chars).intern();
        }
        {
            String temp = "";
            char[] chars = temp.toCharArray();
            for (int i = 0, n = chars.length; i < n; i++) {
                char c = chars[i];
                switch (i % 5) {
                    case 0: c = (char) (c ^ 's');
                        break;
                    case 1: c = (char) (c ^ '-');
                        break;
                    case 2: c = (char) (c ^ 'T');
                        break;
                    case 3: c = (char) (c ^ 'V');
                        break;
                    default: c = (char) (c ^ '7');
                }
                chars[i] = c;
            }
            strings[3] = new String(chars).intern();
        }
        {
            String temp = "";
            char[] chars = temp.toCharArray();
            for (int i = 0, n = chars.length; i < n; i++) {
                char c = chars[i];
                switch (i % 5) {
                    case 0: c = (char) (c ^ 's');
                        break;
                    case 1: c = (char) (c ^ '-');
                        break;
                    case 2: c = (char) (c ^ 'T');
                        break;
                    case 3: c = (char) (c ^ 'V');
                        break;
                    default: c = (char) (c ^ '7');
                }
                chars[i] = c;
            }
            strings[4] = new String(chars).intern();
        }
        // Runs after all five slots are filled, before the constructor can read strings[0].
        CommandHandler.strings = strings;
    }

    public CommandHandler() {
        // The superclass receives the command name built in the static block.
        super(strings[0]);
    }

    @Override
    public void onCommand(NTAC plugin, CommandSender sender, Command command, String label, String[] args) {
        // A sender without the permission gets the strings[3] message, and nothing else runs.
        if (!sender.hasPermission(strings[2])){
            plugin.getMessages().send(sender, strings[3]);
            return;
        }
        // args[1] must exist to name the player. args[0] is not read here, so one or no arguments
        // ends silently.
        if(args.length <= 1){
            return;
        }
        // Bukkit.getPlayer returns null when no online player matches, which leads to the
        // not-found message below.
        final Player player = Bukkit.getPlayer(args[1]);
        if (player != null) {
            int amount = 1;
            if (args.length > 2) {
                // Text that is not an integer makes Integer.valueOf throw NumberFormatException.
                // For example, "3" records 3 and omitting args[2] records 1.
                amount = Integer.valueOf(args[2]);
            }
            plugin.getViolationManager().record(player.getUniqueId(), amount);
            // Confirms to the sender with the amount and the player's name, in that argument
            // order.
            plugin.getMessages().send(sender, strings[4], amount, player.getName());
            return;
        }
        // Reports the name exactly as typed, because no player was resolved from it.
        plugin.getMessages().send(sender, strings[1], args[1]);
    }
}
