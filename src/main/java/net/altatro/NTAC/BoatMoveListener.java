package net.altatro.NTAC;
import org.bukkit.Location;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * 检测玩家乘坐悬空的船移动
 */
public class BoatMoveListener extends MoveListenerBase {
    private static final String[] strings;

    @Override
    public void onPlayerMove(PlayerMoveEvent event) {
        if (!isEnabled()) {
            return;
        }

        Player player = event.getPlayer();

        if (player.hasPermission(strings[1])) return;

        // 不在船上时重置计数
        if (!player.isInsideVehicle() || !(player.getVehicle() instanceof Boat)) {
            // Leaving the boat is the only reset; landing or a fast drop returns early and keeps
            // the count.
            boatFlyCounts.put(player.getUniqueId(), 0);
            return;
        }

        double yDifference = MoveUtils.getYDifference(event);
        Boat vehicle = (Boat) player.getVehicle();

        // 下降过快或船不在空中时不检查
        if (!(yDifference > -maxDescend)) return;
        if (!isInAir(vehicle)) return;

        // 向上移动时直接拉回
        if (preventAscend && yDifference > 0.0) {
            violationHandler.addViolation(player, 1.0);
            Location location = violationHandler.getLastValidLocation(player);
            if (location != null)
                player.teleport(location.add(0, 1, 0));
        }

        // 累加空中移动次数，首次记录为零
        if (boatFlyCounts.containsKey(player.getUniqueId())) {
            // The first airborne move stores 0, so with maxFlyMoves 3 the moves count 0, 1, 2, 3,
            // 4 and only the fifth is flagged.
            boatFlyCounts.put(player.getUniqueId(), boatFlyCounts.get(player.getUniqueId()) + 1);
        } else {
            boatFlyCounts.put(player.getUniqueId(), 0);
        }

        int count = boatFlyCounts.get(player.getUniqueId());
        if (count <= maxFlyMoves) {
            return;
        }

        violationHandler.addViolation(player, 1.0);
        int violationLevel = violationHandler.getViolationLevel(player);

        // Past the limit, an upward move is pulled back even when the action data would not call
        // for it.
        if ((preventAscend && yDifference > 0.0) || actionData.shouldPerform(violationLevel, strings[2])) {
            Location location = violationHandler.getLastValidLocation(player);
            if (location != null)
                player.teleport(location.add(0, 1, 0));
        }

        ActionExecutor.execute(player, violationLevel, violationLevel, actionData);
    }
}
