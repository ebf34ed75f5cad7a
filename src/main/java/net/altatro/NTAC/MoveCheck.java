package net.altatro.NTAC;

import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Base for checks driven by player move events; subclasses supply the check logic.
 */
public abstract class MoveCheck extends BaseCheck {

    public MoveCheck(final NTAC ntac, final CheckType checkType, final String checkName) {
        super(ntac, checkType, checkName);
        loadDefaults();
    }

    public abstract boolean check(final PlayerMoveEvent move);
    
    @Override
    public void handleMove(final PlayerMoveEvent move) {
        
    }
    
    private void syncNtac() {
        final NTAC ntac = this.ntac;
    }
    
}
