package net.altatro.NTAC;

class EntityActionTask implements Runnable {
    final SneakTeleportListener target;

    EntityActionTask(SneakTeleportListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        // A null target or tracker throws only here, not in the constructor.
        this.target.violationHandler.removeExpired(this.target.sneakInterval);
    }
}
