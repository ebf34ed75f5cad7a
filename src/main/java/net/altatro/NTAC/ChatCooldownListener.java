/*
 * Tracks, per player UUID, the time of the last join, the last chat message or the first observed
 * move, and reminds players once a fixed cooldown has passed since then. Join and chat events
 * refresh the timestamp, while both check methods read it and compare it with the cooldown. Chat
 * messages that match the stored pattern are cancelled but still refresh the timestamp. The
 * constructor registers the listener and starts a repeating task, so events begin arriving as soon
 * as an instance is built. A shared bypass flag makes the chat handler skip all its work and the
 * move check return early.
 */
package net.altatro.NTAC;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class ChatCooldownListener extends MoveCheck implements Listener {
    /**
     * Last-activity times in epoch milliseconds; a concurrent map because the async chat handler
     * writes it off the main thread while the join and move handlers use it on the main thread.
     */
    private Map<UUID, Long> cooldowns;

    /**
     * Serves both as the regular expression that a whole chat message must match to be cancelled
     * and as the text of the reminder sent to players.
     */
    private String chatPattern;

    /**
     * Cooldown length in milliseconds, set to 10000 by the constructor and readable from anywhere
     * in the package.
     */
    int cooldownMillis;

    /**
     * Holds four entries filled by the static block: index 2 goes to the superclass constructor,
     * index 3 becomes chatPattern, and indices 1 and 0 wrap the move-check message.
     */
    private static final String[] strings;
    // XOR-decodes the string table
    static {
        // Each pass transforms s one character at a time with a key that repeats every five
        // positions, then the state machine stores the result in slots 0, 1, 2 and 3 in that
        // order.
        String[] array = new String[4];
        int index = 0;
        String s = "";
        int state = -1;
        while (true) {
            final int currentState = state;
            final char[] charArray = s.toCharArray();
            final int length = charArray.length;
            for (int position = 0; length > position; ++position) {
                final char encoded = charArray[position];
                char key = '\0';
                switch (position % 5) {
                    case 0: {
                        key = 'k';
                        break;
                    }
                    case 1: {
                        key = 'e';
                        break;
                    }
                    case 2: {
                        key = 'H';
                        break;
                    }
                    case 3: {
                        key = '\f';
                        break;
                    }
                    default: {
                        key = '/';
                        break;
                    }
                }
                charArray[position] = (char)(encoded ^ key);
            }
            final String intern = new String(charArray).intern();
            // States run -1, 0, 1, 2; only state 2 ends the loop, so every slot is written before
            // strings is assigned.
            switch (currentState) {
                case 0: {
                    array[index] = intern;
                    index = 2;
                    s = "";
                    state = 1;
                    continue;
                }
                case 1: {
                    array[index] = intern;
                    index = 3;
                    s = "";
                    state = 2;
                    continue;
                }
                case 2: {
                    array[index] = intern;
                    strings = array;
                    break;
                }
                default: {
                    array[index] = intern;
                    index = 1;
                    s = "";
                    state = 0;
                    continue;
                }
            }
            break;
        }
    }

    public ChatCooldownListener(final NTAC ntac, final ModuleManager manager) {
        super(ntac, manager, ChatCooldownListener.strings[2]);
        this.chatPattern = ChatCooldownListener.strings[3];
        this.cooldownMillis = 10000;
        this.cooldowns = new ConcurrentHashMap<>();
        // Registration and the timer both start here, so the instance can receive events before
        // its caller has even stored the reference.
        ntac.getServer().getPluginManager().registerEvents(this, ntac);
        // The task first runs after 20 ticks and then every 20 ticks, about once a second at the
        // normal tick rate.
        ntac.getServer().getScheduler().runTaskTimer(ntac, new CooldownNotifier(this), 20L, 20L);
    }

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent playerJoinEvent) {
        // Joining starts a fresh cooldown and overwrites any time left from a previous session.
        this.cooldowns.put(playerJoinEvent.getPlayer().getUniqueId(), System.currentTimeMillis());
    }

    @EventHandler
    public void onPlayerChat(final AsyncPlayerChatEvent asyncPlayerChatEvent) {
        final String message = asyncPlayerChatEvent.getMessage();
        if (Flags.bypass) {
            return;
        }
        // String.matches requires the entire message to match the pattern, not just a substring.
        if (message.matches(this.chatPattern)) {
            asyncPlayerChatEvent.setCancelled(true);
        }
        // Reached whether or not the message was cancelled, so a blocked message still restarts
        // the cooldown.
        this.cooldowns.put(asyncPlayerChatEvent.getPlayer().getUniqueId(), System.currentTimeMillis());
    }

    // Fails and notifies the player once the cooldown since the last join or chat has elapsed.
    @Override
    public boolean check(final PlayerMoveEvent playerMoveEvent) {
        final boolean bypass = Flags.bypass;
        final Player player = playerMoveEvent.getPlayer();
        final UUID uniqueId = player.getUniqueId();
        boolean result = this.cooldowns.containsKey(uniqueId);
        if (bypass) {
            return result;
        }
        // An untracked player is stamped with the current time first, so hasExpired always finds
        // an entry and the countdown starts at the first move.
        if (!result) {
            this.cooldowns.put(uniqueId, System.currentTimeMillis());
        }
        result = this.hasExpired(uniqueId, this.cooldownMillis);
        // Once the cooldown has expired, the check fails and sends the message; the timestamp is
        // not reset, so every later move repeats this until the player chats or rejoins.
        if (result) {
            player.sendMessage(ChatCooldownListener.strings[1] + this.chatPattern + ChatCooldownListener.strings[0]);
            return false;
        }
        return true;
    }

    // Reminds a tracked player once the cooldown since the last join or chat has passed.
    @Override
    public void check(Player player) {
        boolean tracked = cooldowns.containsKey(player.getUniqueId());
        // When forced, the reminder goes even to untracked players and before the cooldown elapses.
        if (!Flags.forced) {
            if (!tracked) {
                return;
            }
            long time = System.currentTimeMillis();
            // The reminder waits until the last join or chat plus cooldownMillis milliseconds.
            if (time < cooldowns.get(player.getUniqueId()) + cooldownMillis) {
                return;
            }
        }
        MessageUtil.sendMessage(player, chatPattern);
    }

    private boolean hasExpired(final UUID uuid, final int duration) {
        final long currentTime = System.currentTimeMillis();
        // Callers must have stored an entry for uuid; a missing entry would throw when the null
        // Long is unboxed.
        final long deadline = this.cooldowns.get(uuid) + duration;
        int comparison = currentTime < deadline ? -1 : currentTime == deadline ? 0 : 1;
        // Without bypass, comparison folds to 1 once currentTime reaches the deadline: last
        // activity at 1000 with a duration of 10000 gives a deadline of 11000, so 11000 returns
        // true and 10999 returns false.
        if (!Flags.bypass) {
            comparison = comparison >= 0 ? 1 : 0;
        }
        return (comparison & 1) != 0;
    }

    /**
     * Does nothing on disable, and the map keeps its entries.
     */
    @Override
    public void onDisable() {
    }
}
