package net.altatro.NTAC;

/**
 * Reads the owner's tracker and limit when run executes, not at construction.
 */
class Runner implements Runnable {
    final BoatMoveListener owner;

    Runner(BoatMoveListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Drops the tracked players whose last violation is older than the limit
        owner.violationHandler.removeExpired(owner.limit);
    }
}
