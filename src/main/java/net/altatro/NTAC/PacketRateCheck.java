/*
 * Watches Minecraft client settings packets and flags a player whose skin-part byte changes in a
 * settings packet that arrives within a configured number of milliseconds of the previous one. The
 * constructor registers a high-priority ProtocolLib listener for those packets and then loads the
 * interval and action settings. Two per-player maps keep the time and skin-part byte of the last
 * processed packet. A changed byte inside the window raises the player's violation score by one
 * and passes that score with the configured actions to ActionExecutor.
 */
package net.altatro.NTAC;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class PacketRateCheck extends Module implements Listener {
    private Map<UUID, Long> packetTimes;
    private Map<UUID, Byte> skinParts;
    PacketAdapter settingsPacketListener;
    /**
     * Window length in milliseconds; the default of 100 holds only until loadConfig replaces it.
     */
    int interval = 100;
    private ViolationHandler violationHandler;
    private ActionSettings punishmentData;
    private static final String[] STRINGS;

    static {
        // Decodes the string table with a repeating five-value XOR key
        String[] decoded = new String[4];
        String[] target = decoded;
        // The loop fills the four entries in order 0, 1, 2, 3: step starts at -1, so the default
        // branch stores index 0, and each case then sets the next index and step until case 2 ends
        // the loop.
        int index = 0;
        String s = "";
        int step = -1;
        while (true) {
            int current = step;
            char[] chars = s.toCharArray();
            int length = chars.length;
            for (int i = 0; length > i; i++) {
                char c = chars[i];
                int key;
                // Character position i uses key i % 5, so the sixth character reuses the first
                // key.
                switch (i % 5) {
                    case 0:
                        key = 55;
                        break;
                    case 1:
                        key = 92;
                        break;
                    case 2:
                        key = 89;
                        break;
                    case 3:
                        key = 52;
                        break;
                    default:
                        key = 91;
                        break;
                }
                chars[i] = (char) (c ^ key);
            }
            String value = new String(chars).intern();
            switch (current) {
                case 0:
                    target[index] = value;
                    target = decoded;
                    index = 2;
                    s = "";
                    step = 1;
                    continue;
                case 1:
                    target[index] = value;
                    target = decoded;
                    index = 3;
                    s = "";
                    step = 2;
                    continue;
                case 2:
                    target[index] = value;
                    break;
                default:
                    target[index] = value;
                    target = decoded;
                    index = 1;
                    s = "";
                    step = 0;
                    continue;
            }
            break;
        }
        STRINGS = decoded;
    }

    public PacketRateCheck(NTAC ntac) {
        super(ntac, STRINGS[3]);
        
        packetTimes = new HashMap<>();
        skinParts = new HashMap<>();
        violationHandler = new ViolationHandler();
        
        // Register for client settings packets
        settingsPacketListener = new PacketListener(this::onPacketReceive, ntac, ListenerPriority.HIGH, PacketType.Play.Client.SETTINGS);
        ProtocolLibrary.getProtocolManager().addPacketListener(settingsPacketListener);
        
        loadConfig();
    }

    @Override
    public void loadConfig() {
        // Reads the configured values from the plugin configuration
        interval = Integer.valueOf(config.getConfiguration()
                .getString(STRINGS[1]));
        punishmentData = new ActionSettings(config.getConfiguration(),
                STRINGS[2]);
    }

    private void onPacketReceive(PacketEvent event) {
        boolean flag = Module.flowFlag;
        if (!isEnabled()) return;

        Player player = event.getPlayer();
        UUID   uuid   = player.getUniqueId();
        // Players holding this permission are skipped before any state is recorded for them.
        if (player.hasPermission(STRINGS[0])) return;
        PacketWrapper wrapper = new PacketWrapper(event.getPacket());

        // first packet of this player: only remember the time
        if (!flag && !packetTimes.containsKey(uuid)) {
            packetTimes.put(uuid, System.currentTimeMillis());
            return;
        }

        long time = packetTimes.get(uuid);
        long now  = System.currentTimeMillis();
        // When Module.flowFlag is set, the method returns here and neither map is updated.
        if (flag) return;

        // a changed value within the interval counts as a violation
        if (time + interval >= now) {
            // The first skin parts seen here are only stored, since a change needs an earlier value.
            if (!skinParts.containsKey(uuid)) {
                skinParts.put(uuid, (byte) wrapper.getSkinParts());
                return;
            }

            // The stored Byte is widened to int with its sign, just as current is in the
            // comparison, so equal bytes always compare equal.
            int  previous = skinParts.get(uuid);
            byte current  = (byte) wrapper.getSkinParts();

            if (previous != current) {
                violationHandler.advance(player, 1.0);
                ActionExecutor.execute(player, violationHandler.getScoreInt(player), violationHandler.getScoreInt(player), punishmentData);
            }
        }

        // Every packet that gets this far moves the window start, so the window is measured from
        // the latest packet rather than the first.
        packetTimes.put(uuid, now);
        skinParts.put(uuid, (byte) wrapper.getSkinParts());
    }
}
