// Stand-in for NoCheatPlus: hands out reusable move-info objects.
package fr.neatmonster.nocheatplus.checks.moving.util;

import fr.neatmonster.nocheatplus.checks.moving.model.MoveInfo;
import java.util.ArrayDeque;
import java.util.Deque;

public class AuxMoving {
    private final Deque<MoveInfo> pool = new ArrayDeque<>();

    public synchronized MoveInfo usePlayerMoveInfo() {
        MoveInfo info = pool.poll();
        return info != null ? info : new MoveInfo();
    }

    public synchronized void returnPlayerMoveInfo(MoveInfo info) {
        info.cleanup();
        pool.push(info);
    }
}
