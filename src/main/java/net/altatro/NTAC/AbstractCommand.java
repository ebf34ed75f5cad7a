/*
 * Defines a base for plugin commands, each holding a name fixed at construction and handling
 * Bukkit command input with the NTAC plugin.
 */
package net.altatro.NTAC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class AbstractCommand {

	private String name;

	public AbstractCommand(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public abstract void onCommand(NTAC plugin, final CommandSender sender, final Command cmd, final String label,
			final String[] args);
}
