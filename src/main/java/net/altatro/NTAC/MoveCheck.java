/*
 * Base for movement checks: subclasses judge a player move through check, while the inherited move
 * handler is overridden to do nothing.
 */
package net.altatro.NTAC;

import org.bukkit.event.player.PlayerMoveEvent;

public abstract class MoveCheck extends Module {

    public MoveCheck(final NTAC ntac, final ModuleManager manager, final String name) {
        super(ntac, manager, name);
        loadConfig();
    }

    /**
     * Each subclass returns its own boolean verdict for one move event.
     */
    public abstract boolean check(final PlayerMoveEvent move);
    
    @Override
    public void onPlayerMove(final PlayerMoveEvent move) {
        
    }
    
}
