package net.altatro.NTAC;

class Task implements Runnable {
    /**
     * Keeps the plugin, not its expiry time, so each run reads current fields.
     */
    final NTAC plugin;

    Task(NTAC plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // Drops the violation levels that have not been set again within expiryMillis milliseconds
        plugin.violationManager.removeExpired(plugin.expiryMillis);
    }
}
