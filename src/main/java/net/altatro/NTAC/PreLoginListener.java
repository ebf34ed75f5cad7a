/*
 * Rejects banned players during Bukkit's asynchronous pre-login phase, before they join. It asks
 * the plugin's ban manager whether the connecting UUID is banned, unless a global flag skips the
 * check, and builds a kick message that includes the ban expiry.
 */
package net.altatro.NTAC;

import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class PreLoginListener implements Listener {
    /**
     * Placeholder text that is replaced by the formatted ban expiry in the kick message.
     */
    private static final String TOKEN;

    static {
        char[] chars = "".toCharArray();
        // Each character is XORed with a key chosen by its index modulo 5, so the keys repeat
        // every five characters; for example, index 7 gives 7 % 5 = 2 and key 28.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 74;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 54;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        TOKEN = new String(chars).intern();
    }

    @EventHandler
    public void onAsyncPlayerPreLogin(AsyncPlayerPreLoginEvent event) {
        // Bukkit fires this event off the main server thread, so these ban lookups run on that
        // async thread.
        BanManager banManager = NTAC.getInstance().getBanManager();
        UUID uuid = event.getUniqueId();

        // Let the player in when the ban check is skipped or the player is not banned
        if (Flags.skipBanCheck || !banManager.isBanned(uuid)) {
            return;
        }

        String reason = banManager.getBanReason(uuid);
        // The stored reason is formatted first, then every occurrence of TOKEN is replaced with
        // the formatted expiry.
        String kickMessage = NTAC.getInstance().getMessages()
                .format(reason)
                .replace(TOKEN, Util.format(banManager.getBanExpiry(uuid)));

        event.setKickMessage(kickMessage);
        // The KICK_BANNED result is set here and again by disallow, which also sets the same kick
        // message.
        event.setLoginResult(AsyncPlayerPreLoginEvent.Result.KICK_BANNED);
        event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_BANNED, kickMessage);
    }

}
