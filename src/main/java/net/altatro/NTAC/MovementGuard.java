/*
 * Counts position and position-look packets per player as they arrive through ProtocolLib, adding
 * one per packet to a shared ViolationHandler. Each packet then checks the configured
 * ActionSettings against the current integer count and may be cancelled. The configured actions
 * are also run for that count. A repeating scheduler task calls clearLocations on the same handler
 * every three ticks.
 */
package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public class MovementGuard extends Module
{
    /**
     * Set by loadConfig, which the constructor calls before registering the packet listener, so
     * handlePacket never reads it unassigned.
     */
    ActionSettings actions;
    /**
     * Shared by the packet listener and the repeating task.
     */
    ViolationHandler packetCounts = new ViolationHandler();
    private static final String[] STRINGS;

    static {
        // Each entry is XOR-decoded with a repeating five-value key
        String[] encoded = { "", "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                // Key cycles with the character position; for example position 7 gives 7 % 5 = 2,
                // so key 71.
                switch (pos % 5) {
                    case 0:
                        key = 23;
                        break;
                    case 1:
                        key = 45;
                        break;
                    case 2:
                        key = 71;
                        break;
                    case 3:
                        key = 118;
                        break;
                    default:
                        key = 86;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        STRINGS = decoded;
    }

    public MovementGuard(final NTAC plugin, final ModuleManager manager) {
        super(plugin, manager, MovementGuard.STRINGS[0]);
        this.loadConfig();
        // Listens at HIGHEST priority to both client movement packet types.
        ProtocolLibrary.getProtocolManager().addPacketListener(new PacketAdapter(plugin, ListenerPriority.HIGHEST, PacketType.Play.Client.POSITION, PacketType.Play.Client.POSITION_LOOK) {
            @Override
            public void onPacketReceiving(final PacketEvent event) {
                MovementGuard.this.handlePacket(event);
            }
        });
        // Starts after a 3-tick delay, then repeats every 3 ticks on the main thread.
        Bukkit.getScheduler().runTaskTimer(plugin, new Runnable() {
            @Override
            public void run() {
                MovementGuard.this.packetCounts.clearLocations();
            }
        }, 3L, 3L);
    }

    private void handlePacket(final PacketEvent event) {
        if (!this.isEnabled()) {
            return;
        }
        final Player player = event.getPlayer();
        // Players with this permission are never counted, cancelled or acted on.
        if (player.hasPermission(MovementGuard.STRINGS[3])) {
            return;
        }
        // Each packet adds 1.0; the score is then read back as an int for the action lookups.
        this.packetCounts.advance(player, 1.0);
        final int count = this.packetCounts.getScoreInt(player);
        if (this.actions.hasAction(count, MovementGuard.STRINGS[2])) {
            event.setCancelled(true);
        }
        // The same count is passed as both numeric arguments.
        ActionExecutor.execute(player, count, count, this.actions);
    }

    @Override
    public void onPlayerMove(final PlayerMoveEvent event) {
    }

    @Override
    public void loadConfig() {
        // Replaces the settings that later packets are checked against.
        this.actions = new ActionSettings(this.config.getConfiguration(), MovementGuard.STRINGS[1]);
    }
}
