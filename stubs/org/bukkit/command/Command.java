// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.command;

// A command of a plug-in's plugin.yml, handed to its onCommand.
public class Command {
}
