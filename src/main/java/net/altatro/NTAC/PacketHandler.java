package net.altatro.NTAC;
import com.comphenix.protocol.events.PacketAdapter;
import java.util.Map;
import org.bukkit.event.Listener;

public class PacketHandler extends BaseCheck implements Listener {
    private Map lookup;
    private Map table;
    PacketAdapter listener;
    int limit = 100;
    PendingState pending;
    BufferState buffer;
    private static final String[] strings;

    static {
        // Decodes the string table with a repeating five-value XOR key
        String[] decoded = new String[4];
        String[] target = decoded;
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
        strings = decoded;
    }

}
