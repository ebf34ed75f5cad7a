/*
 * A Module subclass whose player-move override has an empty body, so move events trigger no action
 * here.
 */
package net.altatro.NTAC;
import org.bukkit.event.player.PlayerMoveEvent;

public class MovementListener extends Module {

    public MovementListener(NTAC plugin, ModuleManager manager) {
        super(plugin, manager, "");
    }

    @Override
    public void onPlayerMove(PlayerMoveEvent event) {

    }
}
