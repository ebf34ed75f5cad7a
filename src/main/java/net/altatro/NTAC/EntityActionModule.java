package net.altatro.NTAC;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;

import org.bukkit.Bukkit;

public class EntityActionModule extends ModuleBase {

    private static final String[] strings;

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
        strings = decoded;
    }

    public EntityActionModule(NTAC plugin, ModuleSettings settings) {
        super(plugin, settings, strings[2]);
        packetListener = new EntityActionListener(this, plugin, ListenerPriority.HIGH, PacketType.Play.Client.ENTITY_ACTION);
        ProtocolLibrary.getProtocolManager().addPacketListener(packetListener);
        Bukkit.getScheduler().runTaskTimer(plugin, new EntityActionTask(this), TICKS, TICKS);
        init();
    }
}
