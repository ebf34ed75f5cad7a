package net.altatro.NTAC;
import org.bukkit.event.player.PlayerMoveEvent;

public class MovementListener extends TerminalStatement {

    /**
     * Empty override without a super call: move events pass through unchanged.
     */
    @Override
    public void onPlayerMove(PlayerMoveEvent event) {

    }
}
