/*
 * Checks client ability packets and starts a FlightReset task when a player outside creative and
 * spectator claims flight the server has not granted. The constructor registers a ProtocolLibrary
 * listener at HIGH priority that routes these packets to onPacketReceiving. The handler acts only
 * while both Module's isEnabled() and the local enabled flag are true.
 */
package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class AbilityGuard extends Module {
    /**
     * Second on/off switch checked inside the handler; it starts true and nothing here changes it.
     */
    private boolean enabled = true;

    public AbilityGuard(NTAC plugin) {
        super(plugin, "");
        loadConfig();
        PacketListener adapter = new PacketListener(this::onPacketReceiving, plugin, ListenerPriority.HIGH, PacketType.Play.Client.ABILITIES);
        ProtocolLibrary.getProtocolManager().addPacketListener(adapter);
    }

    @Override
    public void loadConfig() {}

    public void onPacketReceiving(PacketEvent event) {
        if (isEnabled()) {
            AbilitiesPacket packet = new AbilitiesPacket(event.getPacket());

            final Player player = event.getPlayer();
            if ((!player.hasPermission(""))) {
                if (enabled) {
                    if (player.getGameMode() != GameMode.CREATIVE) {
                        if (player.getGameMode() != GameMode.SPECTATOR) {
                            // A packet claiming neither allow-flight nor flying needs no check, so
                            // handling stops here.
                            if ((!packet.isAllowFlight()) && (!packet.isFlying())) {
                                return;
                            }
                            // Acts only when the server also has flight off: a packet with flying
                            // true while getAllowFlight() and isFlying() are both false starts a
                            // reset; a player allowed to fly is left alone.
                            if (!player.getAllowFlight()) {
                                if (!player.isFlying()) {
                                    new FlightReset(this, player).runTask(plugin);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
