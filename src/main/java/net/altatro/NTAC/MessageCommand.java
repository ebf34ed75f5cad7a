/*
 * Sends a chat message to a named online player: after a permission check, the words after the
 * name are joined, formatted by the plugin's message handler, delivered, and confirmed to the
 * sender.
 */
package net.altatro.NTAC;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageCommand extends AbstractCommand {

	public MessageCommand() {
		super(STRINGS[4]);
	}

	@Override
	public void onCommand(NTAC plugin, CommandSender sender, Command cmd, String label, String[] args)
	{
		if(!sender.hasPermission(STRINGS[1])) {
			plugin.getMessages().send(sender, STRINGS[3]);
			return;
		}
		
		// args[1] holds the player name, so with fewer than two arguments the command returns
		// silently.
		if(args.length <= 1)
			return;
		
		Player receiver = Bukkit.getPlayer(args[1]);
		if(receiver != null)
		{
			String message = "";
			// Each word gets a trailing space, so the text ends in one; with no words an empty
			// message is still sent.
			if(args.length > 2)
				for(int i = 2; i < args.length; ++i)
					message += args[i] + " ";
			
			MessageUtil.sendMessage(receiver, plugin.getMessages().format(message));
			plugin.getMessages().send(sender, STRINGS[0], receiver.getName());
			return;
		} 
		
		plugin.getMessages().send(sender, STRINGS[2], args[1]);
	}

	private static final String[] STRINGS;


	// Decodes the XOR-masked message keys
	static {
		String[] encoded = { "", "", "", "", "" };
		String[] strings = new String[encoded.length];

		for(int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			for(int i = 0; i < chars.length; i++) {
				int mask;
				// The mask repeats every five characters by position.
				switch(i % 5) {
				case 0:
					mask = 121;
					break;

				case 1:
					mask = 49;
					break;

				case 2:
					mask = 127;
					break;

				case 3:
					mask = 47;
					break;

				default:
					mask = 39;
					break;
				}

				chars[i] = (char)(chars[i] ^ mask);
			}

			strings[index] = new String(chars).intern();
		}
		
		STRINGS = strings;
	}

}
