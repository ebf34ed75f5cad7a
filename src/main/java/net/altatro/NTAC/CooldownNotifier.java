package net.altatro.NTAC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

class CooldownNotifier implements Runnable {
    final ChatCooldownListener handler;
    private final static String permission = "";

    CooldownNotifier(ChatCooldownListener handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.isEnabled()) return;
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.hasPermission(permission)) continue; //Player is bypassing the cooldown, ignore
            // Reminds the player once the cooldown has passed since the last join or chat
            handler.check(player);
        }
    }
}
