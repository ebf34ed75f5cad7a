package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Watches entity-action packets: a sneak toggle that follows the previous one
 * within the configured interval triggers the sneak action.
 */
public class SneakTeleportListener extends Module {

    private static final long TICKS = 20L;
    int maxEntries = 40;
    int sneakInterval = 1000;
    int retryLimit = 5;
    /**
     * Each check instance creates its own tracker when constructed.
     */
    ViolationHandler violationHandler = new ViolationHandler();
    /**
     * Starts null until assigned, as does packetListener below.
     */
    ActionSettings actions;
    PacketAdapter packetListener;
    Map<UUID, Long> lastSneakTimes = new HashMap<>();

    private static final String[] STRINGS;

    static {
        // Each entry is XOR-decoded with a repeating five-value key
        String[] encoded = {"", "", "", "", "", "", ""};
        int[] key = {12, 97, 72, 92, 37};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                chars[pos] = (char) (chars[pos] ^ key[pos % 5]);
            }
            decoded[index] = new String(chars).intern();
        }
        STRINGS = decoded;
    }

    public SneakTeleportListener(NTAC plugin, ModuleManager manager) {
        super(plugin, manager, STRINGS[2]);
        packetListener = new PacketListener(this::handleEntityAction, plugin, ListenerPriority.HIGH, PacketType.Play.Client.ENTITY_ACTION);
        ProtocolLibrary.getProtocolManager().addPacketListener(packetListener);
        Bukkit.getScheduler().runTaskTimer(plugin, new EntityActionTask(this), TICKS, TICKS);
        loadConfig();
    }

    // Reads the numeric settings from the configuration and builds the action list from it.
    @Override
    public void loadConfig() {
        // A non-numeric setting makes Integer.parseInt throw, stopping load before the later
        // fields and the action list are set.
        maxEntries = Integer.parseInt(config.getConfiguration()
                .getString(STRINGS[3]));
        sneakInterval = Integer.parseInt(config.getConfiguration()
                .getString(STRINGS[4]));
        retryLimit = Integer.parseInt(config.getConfiguration()
                .getString(STRINGS[6]));
        // Built last, so the action list is replaced only after all three numbers parse.
        actions = new ActionSettings(config.getConfiguration(),
                STRINGS[5]);
    }

    private void handleEntityAction(PacketEvent event) {
        if (!isEnabled()) {
            return;
        }
        if (event.getPacketType() != PacketType.Play.Client.ENTITY_ACTION) {
            return;
        }

        Player player = event.getPlayer();
        if (player.hasPermission(STRINGS[0])) {
            return;
        }

        UUID playerId = player.getUniqueId();
        PlayerActionPacket packet = new PlayerActionPacket(event.getPacket());

                // Check if this is either START_SNEAKING or STOP_SNEAKING
                if (packet.getAction() != EnumWrappers.PlayerAction.START_SNEAKING
                                && packet.getAction() != EnumWrappers.PlayerAction.STOP_SNEAKING) {
                        // Start and stop both count, so a single press and release is two toggles.
                        return;
                }

        // A player's first toggle only records the time.
        if (!lastSneakTimes.containsKey(playerId)) {
            lastSneakTimes.put(playerId, System.currentTimeMillis());
            return;
        }

        // Only a toggle that comes before the previous one's interval has run out counts
        long sneakDeadline = lastSneakTimes.get(playerId) + sneakInterval;
        // The check is strict. With a last toggle at 1000 ms and an interval of 500, a toggle at
        // 1499 triggers and one at 1500 does not.
        if (sneakDeadline > System.currentTimeMillis()) {
            violationHandler.advance(player, 1.0);
            int level = violationHandler.getScoreInt(player);

            if (actions.hasAction(level, STRINGS[1])) {
                Location location = violationHandler.getLocation(player);
                if (location != null) {
                    player.teleport(location);
                }
            }

            // The notice is sent even when hasAction fails or no location is found.
            ActionExecutor.execute(player, level, level, actions);
        }

        // Every sneak toggle overwrites the timestamp, whether or not the action ran, so each
        // interval is measured from the immediately preceding toggle.
        lastSneakTimes.put(playerId, System.currentTimeMillis());
    }

}
