/*
 * Answers a command by sending the plugin's version to whoever ran it. A static table of two
 * decoded strings is built when the class loads: the first goes to the base constructor, and the
 * second is handed to the plugin's message sender along with the version.
 */
package net.altatro.NTAC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class VersionCommand
extends AbstractCommand
{
	private static final String[] strings;

	public VersionCommand()
	{
		// The static block runs at class load, before any constructor, so the table is filled
		// here.
		super(strings[0]);
	}

	@Override
	public void onCommand(NTAC plugin, CommandSender sender, Command command, String label, String[] args)
	{
		plugin.getMessages().send(sender, strings[1], plugin.getDescription().getVersion());
	}

	static
	{
		String[] decoded = new String[2];
		decoded[0] = deobfuscate("");
		decoded[1] = deobfuscate("");
		strings = decoded;
	}

	// XOR-decodes an embedded string with a repeating five-value key
	private static String deobfuscate(String value)
	{
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			// Worked example: index 6 gives 6 % 5 = 1, so that character is XORed with 47;
			// applying the same key twice restores it.
			switch (i % 5)
			{
			case 0:
				key = 89;
				break;
			case 1:
				key = 47;
				break;
			case 2:
				key = 124;
				break;
			case 3:
				key = 30;
				break;
			default:
				key = 111;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
