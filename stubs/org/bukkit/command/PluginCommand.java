// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

// A command declared in a plug-in's plugin.yml; runs its executor (the plug-in by default).
public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
        this.executor = owner instanceof CommandExecutor ? (CommandExecutor) owner : null;
    }

    public Plugin getPlugin() {
        return owner;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor != null ? executor : (owner instanceof CommandExecutor ? (CommandExecutor) owner : null);
    }

    // Permission check, then the executor; a false result shows the usage text,
    // an exception is logged and the sender told.
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!owner.isEnabled() || executor == null || !testPermission(sender)) {
            return false;
        }
        boolean done;
        try {
            done = executor.onCommand(sender, this, commandLabel, args);
        } catch (Throwable e) {
            owner.getServer().logError("Unhandled exception executing command '" + commandLabel + "' in plugin "
                    + owner.getDescription().getFullName(), e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
        if (!done && !getUsage().isEmpty()) {
            for (String line : getUsage().replace("<command>", commandLabel).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return done;
    }
}
