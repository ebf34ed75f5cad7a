package net.altatro.NTAC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class CooldownNotifier implements Runnable {
    final NotificationHandler handler;
    private final static String permission = "";

    CooldownNotifier(NotificationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.isEnabled()) return;
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (!handler.lastNotified.containsKey(player.getUniqueId())) continue;
            if (player.hasPermission(permission)) continue; //Player is bypassing the cooldown, ignore
            long lastNotificationTime = handler.lastNotified.get(player.getUniqueId());
            // Notify again once the configured interval has passed since the last notification
            if (System.currentTimeMillis() >= lastNotificationTime + handler.notifyInterval) {
                MessageSender.send(player, handler.notifyMessage);
            }
        }
    }
}
