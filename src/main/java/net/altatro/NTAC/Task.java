package net.altatro.NTAC;

class Task implements Runnable {
    /**
     * Keeps the plugin, not its data, so each run reads current fields.
     */
    final NTAC plugin;

    Task(NTAC plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // Hands the plugin's current data to its manager
        plugin.manager.update(plugin.data);
    }
}
