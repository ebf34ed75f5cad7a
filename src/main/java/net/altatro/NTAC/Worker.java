package net.altatro.NTAC;

/**
 * Reads the owner's target and value when run executes, not at construction.
 */
class Worker implements Runnable {
    final Owner owner;

    Worker(Owner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hands the owner's value to its target
        owner.target.process(owner.value);
    }
}
