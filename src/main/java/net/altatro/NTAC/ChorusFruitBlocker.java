package net.altatro.NTAC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerTeleportEvent;

public class ChorusFruitBlocker extends Module {
    private static final String name = "".intern();
    public ChorusFruitBlocker(NTAC plugin){
        super(plugin, name);
    }
    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent event){
        if (!isEnabled()) return;
        // With the shared flag set, every teleport is cancelled, not only chorus fruit ones
        if (!Module.forceCancel && event.getCause() != PlayerTeleportEvent.TeleportCause.CHORUS_FRUIT) return;
        event.setCancelled(true);
    }

    @Override
    public void onDisable() {

    }
}
