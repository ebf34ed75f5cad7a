/*
 * Listens for player kicks and, while this module is enabled, removes the kicked player from the
 * plugin's violation manager.
 */
package net.altatro.NTAC;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

public class KickListener extends Module implements Listener {

    public KickListener(NTAC plugin) {
        super(plugin, "");
    }

    /**
     * Handles the {@link PlayerKickEvent}
     * @param playerKickEvent a PlayerKickEvent
     */
    @Override
    @EventHandler
    public void onPlayerKick(PlayerKickEvent playerKickEvent) {
        // When the module is disabled, the kick leaves the violation manager untouched.
        if (!isEnabled()) return;

        Player player = playerKickEvent.getPlayer();

        plugin.getViolationManager().remove(player);
    }
}
