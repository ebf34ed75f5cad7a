package net.altatro.NTAC;
import java.util.UUID;
import org.bukkit.entity.Player;

public class CooldownManager {
    
    /**
     * Notifies the player once the stored cooldown timestamp plus the given duration has passed.
     * Players without a stored cooldown are ignored.
     * 
     * @param player the player to check
     * @param time the duration in milliseconds added to the stored timestamp
     */
    public void extendCooldown(Player player, int time){
        UUID uuid = player.getUniqueId();
        boolean cooldownExists = cooldowns.containsKey(uuid);
        
        // With bypass set, this notifies every player, even one without a stored cooldown, because
        // it runs before the existence check.
        if(Settings.bypassCooldown) {
            notifyCooldown(player);
            return;
        }
        if(!cooldownExists) return;
        
        long current = System.currentTimeMillis();
        int comparison = Long.compare(current, cooldowns.get(uuid) + time);
        
        // Zero counts as passed, so the notice fires at exactly the stored timestamp plus time.
        if(comparison >= 0) notifyCooldown(player);
    }
    
}
