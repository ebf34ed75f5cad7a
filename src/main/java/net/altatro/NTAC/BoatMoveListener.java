/*
 * Detects players riding a boat that keeps moving while the boat is neither in water nor on the
 * ground. The constructor loads settings and starts a `Runner` task. Each move event then goes
 * through `onPlayerMove`, which resets a per-player counter whenever the player is not in a boat.
 * It counts airborne boat moves that are level, rising or slowly falling. Once the count passes
 * `maxFlyMoves`, it raises the player's violation score, may teleport them to the handler's stored
 * location one block higher, and passes the score to `ActionExecutor`.
 */
package net.altatro.NTAC;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * 检测玩家乘坐悬空的船移动
 */
public class BoatMoveListener extends Module {

    /**
     * Built in `loadConfig` from the section named by `strings[7]`; it decides, per violation
     * level, whether a setback action applies.
     */
    private ActionSettings actionData;
    ViolationHandler violationHandler;
    private boolean preventAscend = true;
    /**
     * Moves in the boat that return early do not reset the count; only leaving the boat does. With
     * 3, counts 1 to 3 pass and the fourth airborne move is flagged.
     */
    private int maxFlyMoves = 3;
    /**
     * Example: a drop of -0.2 is not greater than -0.12, so the move is skipped; -0.05 is checked.
     */
    private double maxDescend = 0.12;
    int limit = 1000;
    /**
     * Entries are set to zero rather than removed, so each player seen keeps an entry.
     */
    private Map<UUID, Integer> boatFlyCounts;
    private static final String[] strings;

    public BoatMoveListener(NTAC plugin, ModuleManager manager) {
        super(plugin, manager, strings[0]);
        violationHandler = new ViolationHandler();
        boatFlyCounts = new HashMap<>();
        // Runs after `super()` because it reads the inherited config.
        loadConfig();
        // The first run comes after 20 ticks, and then it repeats every 20 ticks on the server
        // thread.
        Bukkit.getScheduler().runTaskTimer(plugin, new Runner(this), 20L, 20L);
    }

    // Decodes the string table of this module (XOR with a repeating 5-char key).
    static {
        String result[] = new String[8];
        String target[] = result;
        int index = 0;
        String s = "";
        int i = -1;
        decode:
        do {
            // Starts at -1, so the default case fills slot 0 on the first pass.
            int state = i;
            char chars[] = s.toCharArray();
            int length = chars.length;
            char buffer[] = chars;
            for (int l = 0; l < length; l++) {
                char work[] = buffer;
                int pos = l;
                char c = work[pos];
                int key;
                switch (l % 5) {
                case 0:
                    key = 40;
                    break;

                case 1:
                    key = 89;
                    break;

                case 2:
                    key = 101;
                    break;

                case 3:
                    key = 30;
                    break;

                default:
                    key = 114;
                    break;
                }
                work[pos] = (char) (c ^ key);
            }

            String decoded = new String(buffer).intern();
            int end = length;
            // Each case stores the decoded entry and moves on to the next slot and state. Case 6
            // fills slot 7, publishes the array and leaves the labelled loop, so there are exactly
            // eight passes.
            switch (state) {
            default:
                target[index] = decoded;
                target = result;
                index = 1;
                s = "";
                i = 0;
                break;

            case 0:
                target[index] = decoded;
                target = result;
                index = 2;
                s = "";
                i = 1;
                break;

            case 1:
                target[index] = decoded;
                target = result;
                index = 3;
                s = "";
                i = 2;
                break;

            case 2:
                target[index] = decoded;
                target = result;
                index = 4;
                s = "";
                i = 3;
                break;

            case 3:
                target[index] = decoded;
                target = result;
                index = 5;
                s = "";
                i = 4;
                break;

            case 4:
                target[index] = decoded;
                target = result;
                index = 6;
                s = "";
                i = 5;
                break;

            case 5:
                target[index] = decoded;
                target = result;
                index = 7;
                s = "";
                i = 6;
                break;

            case 6:
                target[index] = decoded;
                strings = result;
                break decode;
            }
        } while (true);
    }

    @Override
    public void loadConfig() {
        actionData = new ActionSettings(config.getConfiguration(), strings[7]);
        // `Boolean.valueOf` yields false for a missing value. The numeric parsers below throw on
        // missing or non-numeric values, which aborts loading.
        preventAscend = Boolean.valueOf(config.getConfiguration().getString(strings[4]));
        maxFlyMoves = Integer.valueOf(config.getConfiguration().getString(strings[3]));
        maxDescend = Double.valueOf(config.getConfiguration().getString(strings[5]));
        limit = Integer.valueOf(config.getConfiguration().getString(strings[6]));
    }

    // A boat counts as airborne when it is neither in water nor on the ground
    private boolean isInAir(Boat boat){
        Material type = boat.getLocation().getBlock().getType();
        return type != Material.STATIONARY_WATER && type != Material.WATER && !boat.isOnGround();
    }

    @Override
    public void onPlayerMove(PlayerMoveEvent event) {
        if (!isEnabled()) {
            return;
        }

        Player player = event.getPlayer();

        // Players holding this permission skip every check, and their counter is left untouched.
        if (player.hasPermission(strings[1])) return;

        // 不在船上时重置计数
        if (!player.isInsideVehicle() || !(player.getVehicle() instanceof Boat)) {
            boatFlyCounts.put(player.getUniqueId(), 0);
            return;
        }

        double yDifference = MovementUtils.verticalMovement(event);
        Boat vehicle = (Boat) player.getVehicle();

        // 下降过快或船不在空中时不检查
        if (!(yDifference > -maxDescend)) return;
        if (!isInAir(vehicle)) return;

        // 向上移动时直接拉回
        if (preventAscend && yDifference > 0.0) {
            // A rising move gets an extra score step and setback before counting. If it is also
            // over the limit, the score rises twice in one event.
            violationHandler.advance(player, 1.0);
            Location location = violationHandler.getLocation(player);
            // The stored location may be absent; without it no setback happens.
            if (location != null)
                player.teleport(location.clone().add(0, 1, 0));
        }

        // 累加空中移动次数，首次记录为零
        if (boatFlyCounts.containsKey(player.getUniqueId())) {
            boatFlyCounts.put(player.getUniqueId(), boatFlyCounts.get(player.getUniqueId()) + 1);
        } else {
            boatFlyCounts.put(player.getUniqueId(), 0);
        }

        int count = boatFlyCounts.get(player.getUniqueId());
        if (count <= maxFlyMoves) {
            return;
        }

        violationHandler.advance(player, 1.0);
        int violationLevel = violationHandler.getScoreInt(player);

        // A rising move is pulled back a second time here. Otherwise the pullback happens only if
        // the level has the action named by `strings[2]`.
        if ((preventAscend && yDifference > 0.0) || actionData.hasAction(violationLevel, strings[2])) {
            Location location = violationHandler.getLocation(player);
            if (location != null)
                player.teleport(location.clone().add(0, 1, 0));
        }

        ActionExecutor.execute(player, violationLevel, violationLevel, actionData);
    }
}
