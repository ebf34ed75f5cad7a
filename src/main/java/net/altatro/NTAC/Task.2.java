package net.altatro.NTAC;

class Task implements Runnable {
    final Target target;

    Task(Target target) {
        this.target = target;
    }

    @Override
    public void run() {
        // A null target or handler throws only here, not in the constructor.
        this.target.handler.execute(this.target.name);
    }
}
