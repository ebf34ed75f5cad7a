package net.altatro.NTAC;
import com.comphenix.protocol.events.PacketEvent;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class PacketRateCheck extends AbstractCheck implements Listener {
    private static final String[] STRINGS;

    private void onPacketReceive(PacketEvent event) {
        boolean flag = AbstractCheck.flowFlag;
        if (!isExempt()) return;

        Player player = event.getPlayer();
        UUID   uuid   = player.getUniqueId();
        if (player.hasPermission(STRINGS[0])) return;
        PacketWrapper wrapper = new PacketWrapper(event.getPacket());

        // first packet of this player: only remember the time
        if (!flag && !packetTimes.containsKey(uuid)) {
            packetTimes.put(uuid, System.currentTimeMillis());
            return;
        }

        long time = (Long) packetTimes.get(uuid);
        long now  = System.currentTimeMillis();
        if (flag) return;

        // a changed value within the interval counts as a violation
        if (time + interval >= now) {
            // The first level seen here is only stored, since a change needs an earlier value.
            if (!violationCounts.containsKey(uuid)) {
                violationCounts.put(uuid, (byte) wrapper.getViolationLevel());
                return;
            }

            // Both values come from bytes, so the int widening still compares them by value.
            int  previous = ((Byte) violationCounts.get(uuid)).byteValue();
            byte current  = (byte) wrapper.getViolationLevel();

            if (previous != current) {
                violationHandler.addViolation(player, 1.0);
                PunishUtils.checkPunishment(player, violationHandler, punishmentData);
            }
        }

        // Updated on every packet that gets here, so the interval runs from the previous packet,
        // not the first.
        packetTimes.put(uuid, now);
        violationCounts.put(uuid, (byte) wrapper.getViolationLevel());
    }
}
