/*
 * When the fly check is enabled, sends every online player whose violation score level carries the
 * action named by key back to the location the violation handler stored for them. All stored
 * locations are then cleared, so each run starts with none.
 */
package net.altatro.NTAC;

import org.bukkit.Bukkit;

class TeleportOnlinePlayers implements Runnable {

    /**
     * Assigned once in the static initializer and used as the action name looked up for each score
     * level.
     */
    private static final String key;
    final FlyCheck check;

    TeleportOnlinePlayers(FlyCheck check) {
        this.check = check;
    }

    @Override
    public void run() {
        // Returning here also skips the clearing below, so stored locations survive while the
        // check is disabled.
        if (!check.isEnabled()) return;
        for (var player : Bukkit.getOnlinePlayers()) {
            int level = check.violationHandler.getScoreInt(player);
            // Skipped players still lose their stored location when the list is cleared after the
            // loop.
            if (!check.actionSettings.hasAction(level, key)) continue;
            var location = check.violationHandler.getLocation(player);
            // A null location means nothing is stored for this player, so no teleport happens.
            if (location != null) player.teleport(location);
        }

        // Clearing only after the loop means each stored location is used at most once per run.
        check.violationHandler.clearLocations();
    }

    static {
        // XOR-decodes the key with a repeating five-value mask
        char[] candidate = {};
        char[] obfuscatedToTry = candidate;
        int lengthToCheck = obfuscatedToTry.length;
        int[] structArr = new int[5];
        structArr[0] = 45;
        structArr[1] = 17;
        structArr[2] = 43;
        structArr[3] = 41;
        structArr[4] = 58;
        int[] maskXorWith = structArr;
        for (int i = 0; i < lengthToCheck; i++) {
            char cToTry = obfuscatedToTry[i];
            int mask;
            // The index modulo 5 picks the mask entry, so i = 7 gives d = 2 and mask 43; the
            // default branch is reached only for d = 4.
            int d = i % 5;
            switch (d) {
                case 0: {
                    mask = maskXorWith[0];
                    break;
                }
                case 1: {
                    mask = maskXorWith[1];
                    break;
                }
                case 2: {
                    mask = maskXorWith[2];
                    break;
                }
                case 3: {
                    mask = maskXorWith[3];
                    break;
                }
                default: {
                    mask = maskXorWith[4];
                    break;
                }
            }
            obfuscatedToTry[i] = (char) (cToTry ^ mask);
        }
        char[] decodedArray = obfuscatedToTry;
        String interned = new String(decodedArray).intern();

        key = interned;
    }
}
