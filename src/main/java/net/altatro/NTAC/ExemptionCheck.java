/*
 * Decides, for each move handed over by ModuleManager, whether the other modules should judge it.
 * On the normal path, a move in water, in lava or in a minecart stamps the player's time in
 * lastSeen and returns false, which stops the later modules. Once delayMillis has passed since
 * that stamp, or since the first move seen, it returns true. When Flags.active is set, only
 * flowing water counts, only for players already in lastSeen, and the result is returned without
 * touching the stamps. loadConfig replaces the defaults from the module manager's configuration.
 */
package net.altatro.NTAC;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public class ExemptionCheck extends MoveCheck {

    /**
     * These defaults stay in force until loadConfig overwrites them.
     */
    boolean waterEnabled = true;
    boolean lavaEnabled = true;
    boolean vehicleEnabled = true;
    /**
     * The exemption window in milliseconds, three seconds by default.
     */
    int delayMillis = 3 * 1000;
    /**
     * Per player, the time of the first move seen, or of the latest exempt move on the normal
     * path.
     */
    Map<UUID, Long> lastSeen = new HashMap<>();
    /**
     * Keys read by index: 0 names the module, 1 is vehicle, 2 is lava, 3 is delay and 4 is water,
     * as the constructor and loadConfig use them.
     */
    private static final String[] strings;

    static {
        // XOR-decodes the configuration keys
        String[] decoded = new java.lang.String[5];

        // Each of the five blocks XORs one literal with the key for each character's position
        // modulo 5, so position 6 uses 97, and then interns the result.
        String encoded = "";
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        for (int index = 0; index < length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        decoded[0] = (new java.lang.String(chars)).intern();

        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (int index = 0; index < length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        decoded[1] = (new java.lang.String(chars)).intern();

        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (int index = 0; index < length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        decoded[2] = (new java.lang.String(chars)).intern();

        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (int index = 0; index < length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        decoded[3] = (new java.lang.String(chars)).intern();

        encoded = "";
        chars = encoded.toCharArray();
        length = chars.length;
        for (int index = 0; index < length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        decoded[4] = (new java.lang.String(chars)).intern();

        strings = decoded;
    }

    public ExemptionCheck(NTAC ntac, ModuleManager manager) {
        super(ntac, manager, strings[0]);
    }

    @Override
    public boolean check(PlayerMoveEvent playerMoveEvent) {
        // Read once so that every branch below sees the same setting for this move.
        boolean bypass = Flags.active;

        Player player = playerMoveEvent.getPlayer();
        UUID uuid = player.getUniqueId();

        boolean waterActive;
        if (bypass) {
            waterActive = lastSeen.containsKey(uuid);
        } else {
            // Stamping the first move opens the window, so the moves of a newly seen player return
            // false for delayMillis.
            if (!lastSeen.containsKey(uuid)) lastSeen.put(uuid, System.currentTimeMillis());
            waterActive = waterEnabled;
        }

        Material type = player.getLocation().getBlock().getType();
        // On the normal path both flowing and stationary liquid count. The alternate path accepts
        // only the flowing material.
        boolean inWater = waterActive & (type == Material.WATER || (!bypass && type == Material.STATIONARY_WATER));
        boolean inLava = lavaEnabled & (type == Material.LAVA || (!bypass && type == Material.STATIONARY_LAVA));

        // the vehicle option applies only while the player rides a minecart
        boolean inMinecart = player.isInsideVehicle() && (bypass || player.getVehicle() instanceof Minecart);
        boolean vehicle = vehicleEnabled & inMinecart;

        boolean exempt = bypass ? inWater : (inWater || inLava || vehicle);

        long now = System.currentTimeMillis();
        // An entry can be missing only on the alternate path. Then expiry falls delayMillis ahead
        // of now, so expired is false for a positive delay.
        long expiry = lastSeen.getOrDefault(uuid, now) + delayMillis;
        boolean expired = now >= expiry;

        if (bypass) {
            return exempt;
        }
        // Refreshing the stamp on every exempt move keeps the window open for delayMillis after
        // the last such move.
        if (exempt) {
            lastSeen.put(uuid, System.currentTimeMillis());
            return false;
        }
        // Leaving water at 10000 with a 3000 delay: a move at 12000 returns false, and a move at
        // 13000 returns true.
        return expired;
    }

    @Override
    public void loadConfig() {
        YamlConfiguration config = this.config.getConfiguration();
        // parseBoolean gives false for a missing key or for any text other than true, ignoring
        // case, so a missing option turns that exemption off.
        waterEnabled = Boolean.parseBoolean(config.getString(strings[4]));
        lavaEnabled = Boolean.parseBoolean(config.getString(strings[2]));
        vehicleEnabled = Boolean.parseBoolean(config.getString(strings[1]));
        // parseInt throws NumberFormatException on a missing or non-numeric value. The three flags
        // are then already updated and delayMillis keeps its old value.
        delayMillis = Integer.parseInt(config.getString(strings[3]));
    }

}
