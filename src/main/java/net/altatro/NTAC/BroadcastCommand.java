/*
 * Subcommand whose name, permission and denial message key come from a three-entry table. The
 * table is built when the class loads by XOR-ing each stored character with a repeating five-value
 * key.
 */
package net.altatro.NTAC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class BroadcastCommand extends AbstractCommand {
	private static final String[] strings = new String[]{decode(""), decode(""), decode("")};

	// XOR key applied to the stored string literals
	private static final int[] KEY = {87, 55, 107, 33, 111};

	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// The key index wraps with i % 5, so character 7 uses KEY[2], which is 107.
			chars[i] = (char) (chars[i] ^ KEY[i % KEY.length]);
		}
		return new String(chars).intern();
	}

	public BroadcastCommand() {
		super(strings[0]);
	}

	@Override
	public void onCommand(NTAC plugin, CommandSender sender, Command command, String label, String[] args) {
		// senders without the permission only get the denial message
		if (!sender.hasPermission(strings[2])) {
			plugin.getMessages().send(sender, strings[1]);
			return;
		}
		// args[0] holds the subcommand name, so more than one element means text follows it.
		if (args.length > 1) {
			plugin.getMessages().join(args);
		}
	}
}
