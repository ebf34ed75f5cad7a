package net.altatro.NTAC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Runs a check's actions for a violation: tells staff, and kicks once the kick level is reached.
 */
public class ActionExecutor {

    public static void execute(Player player, int level, int notifyLevel, ActionSettings actions) {
        NTAC plugin = NTAC.getInstance();
        for (Player staff : Bukkit.getOnlinePlayers()) {
            if (staff.hasPermission("")) {
                plugin.getMessages().send(staff, "", player.getName(), notifyLevel);
            }
        }
        MessageUtil.noticeMessage(player.getName() + " " + notifyLevel);
        if (actions.hasAction(level, "")) {
            Bukkit.getScheduler().callSyncMethod(plugin, new PlayerKickTask(player, ""));
        }
    }
}
