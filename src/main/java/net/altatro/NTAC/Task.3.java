package net.altatro.NTAC;

class Task implements Runnable
{
	final NTAC plugin;
	/**
	 * Reads manager and state from the plugin on every run, not at construction.
	 */
	@Override public void run() { plugin.manager.tick(plugin.state); } Task(NTAC plugin) { this.plugin = plugin; }
}
