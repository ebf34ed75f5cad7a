package net.altatro.NTAC;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

/**
 * Checks horizontal movement speed against a computed limit.
 */
public class MovementCheck extends BaseCheck {
	private static final String[] strings;
	
    @Override
    public void onPlayerMove(final PlayerMoveEvent event) {
        if (!this.isBypassed()) {
            return;
        }
        final Player player = event.getPlayer();
        final UUID playerId = player.getUniqueId();
        // Check permission and exemptions
        if (player.hasPermission(MovementCheck.strings[0]) || player.getAllowFlight()
        				|| player.isInsideVehicle() || Checks.hasExemption(player) || Checks.hasBypass(player)) {
        	return;
        }
        
        // Compute horizontal movement
        final Location from =  event.getFrom();
        final Location to = event.getTo();
        final double deltaX = to.getX() - from.getX();
        final double deltaY = to.getY() - from.getY();
        final double deltaZ = to.getZ() - from.getZ();
        // This is the squared horizontal distance with no square root, e.g. 0.3 on X and 0.4 on Z
        // gives 0.25.
        final double deltaXZ = deltaX * deltaX + deltaZ * deltaZ;
        // If player is trusted, return
        if (this.playerTracker.isTrusted(playerId)) {
        	return;
        }
        // Get speed limit
        double maxDeltaXZ = this.speedLimit;
        // Sneaking mode
        if (player.isSneaking() && !this.playerTracker.checkCooldown(playerId, 1000)) {
        	maxDeltaXZ = this.sneakSpeed;
        }
        // These plain assignments replace the limit, so the last matching state wins before any
        // multipliers apply.
        if (Checks.isSneakingMove(player, false)) {
        	maxDeltaXZ = this.sneakingMoveSpeed;
        }
        if (Checks.isInsideBlock(player.getLocation())) {
        	maxDeltaXZ = this.insideBlockSpeed;
        }
        if (Checks.isFrozen(player)) {
        	maxDeltaXZ *= this.frozenMultiplier;
        }
        if (this.isSlowed(player, from, to)) {
        	maxDeltaXZ *= this.slowedMultiplier;
        }
        if (!this.playerTracker.checkCooldown(playerId, 1000)) {
        	maxDeltaXZ *= this.cooldownMultiplier;
        }
        // Active speed effect
        if (player.hasPotionEffect(PotionEffectType.SPEED)) {
        	// The amplifier is zero-based, so amplifier 1 scales the limit by 2 times
        	// speedEffectMultiplier.
        	maxDeltaXZ *= (Checks.getSpeedFactor(player, PotionEffectType.SPEED).getAmplifier() + 1) * this.speedEffectMultiplier;
        }
        // Active slow effect
        if (player.hasPotionEffect(PotionEffectType.SLOW)) {
        	maxDeltaXZ *= (Checks.getSpeedFactor(player, PotionEffectType.SLOW).getAmplifier() + 1) * this.slowEffectMultiplier;
        }
        // Start movement checks
        maxDeltaXZ *= 0.1D;
        // Negating the comparison also returns when either value is NaN.
        if (!(deltaXZ > maxDeltaXZ)) {
        	return;
        }
        // Add violation scaled by the excess movement
        if (this.violationHandler.getViolationLevel(player) < this.maxViolationLevel) {
        	// For example, 0.25 moved against a limit of 0.15 with factor 10 adds 1.0.
        	this.violationHandler.addViolation(player, this.violationFactor * (deltaXZ - maxDeltaXZ));
        }
        final int violations = this.violationHandler.getViolations(player);
        if (this.actionData.hasAction(violations, strings[1])) {
        	final Location teleportLocation = this.violationHandler.getLocation(player);
        	// With no stored location the teleport is skipped.
        	if (teleportLocation != null) {
        		player.teleport(teleportLocation);
        	}
        }
        ActionExecutor.execute(player, violations, violations, this.actionData);
	}
}
