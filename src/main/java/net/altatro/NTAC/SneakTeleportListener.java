package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Watches entity-action packets: a sneak toggle that follows the previous one
 * within the configured interval triggers the sneak action.
 */
public class SneakTeleportListener extends PacketModule {

    private static final String[] STRINGS;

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
            speedController.setSpeed(player, 1.0);
            int id = speedController.getTrackId(player);

            if (teleportManager.checkAction(id, STRINGS[1])) {
                Location location = speedController.getLocation(player);
                if (location != null) {
                    player.teleport(location);
                }
            }

            // The notice is sent even when checkAction fails or no location is found.
            Messages.sendTeleportNotice(player, id, id, teleportManager);
        }

        // Every sneak toggle overwrites the timestamp, whether or not the action ran, so each
        // interval is measured from the immediately preceding toggle.
        lastSneakTimes.put(playerId, System.currentTimeMillis());
    }

}
