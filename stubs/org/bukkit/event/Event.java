// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.event;

// Base of every event. Dispatch (PluginManager.callEvent) follows Bukkit's handler lists:
// each concrete event class has its own, so a PlayerMoveEvent handler does not get
// PlayerTeleportEvents.
public abstract class Event {
    private final boolean async;

    protected Event() {
        this(false);
    }

    protected Event(boolean async) {
        this.async = async;
    }

    public final boolean isAsynchronous() {
        return async;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
