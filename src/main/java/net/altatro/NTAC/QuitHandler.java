/*
 * Listens for players leaving the server and, while the module is enabled, removes the leaving
 * player from the plugin's violation manager.
 */
package net.altatro.NTAC;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitHandler extends Module implements Listener {

    public QuitHandler(NTAC plugin) {
        super(plugin, "");
    }

    @EventHandler
    @Override
    public void onPlayerQuit(PlayerQuitEvent event) {
        // A quit seen while this module is disabled skips the removal below, so that player's
        // entry stays in the violation manager.
        if (!isEnabled()) {
            return;
        }
        // Drop the stored data of the player who left
        plugin.getViolationManager().remove(event.getPlayer());
    }
}
