// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

// Knows the plug-ins, their event handlers and the permission defaults of their plugin.yml.
// A class here (an interface in Bukkit).
public class PluginManager {
    private final Server server;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Registration> handlers = new ArrayList<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    // Stand-in helper: makes a plug-in known (does nothing the second time);
    // takes the permission defaults from its plugin.yml.
    public void addPlugin(Plugin plugin) {
        if (plugins.contains(plugin)) {
            return;
        }
        plugins.add(plugin);
        for (Map.Entry<String, Map<String, Object>> permission : plugin.getDescription().getPermissionSettings().entrySet()) {
            Object def = permission.getValue().get("default");
            if (def != null) {
                permissionDefaults.put(permission.getKey().toLowerCase(Locale.ROOT), def.toString());
            }
        }
    }

    // Stand-in helper: the plugin.yml default of a permission (true, false, op, not op), or null.
    public String getPermissionDefault(String permission) {
        return permissionDefaults.get(permission.toLowerCase(Locale.ROOT));
    }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    public boolean isPluginEnabled(String name) {
        Plugin plugin = getPlugin(name);
        return plugin != null && plugin.isEnabled();
    }

    public boolean isPluginEnabled(Plugin plugin) {
        return plugin != null && plugins.contains(plugin) && plugin.isEnabled();
    }

    // Marks the plug-in enabled and runs its onEnable; an exception there is logged and disables it.
    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            return;
        }
        addPlugin(plugin);
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (Throwable e) {
            server.logError("Error occurred while enabling " + plugin.getDescription().getFullName()
                    + " (Is it up to date?)", e);
            disablePlugin(plugin);
        }
    }

    // Runs onDisable, then drops the plug-in's tasks and event handlers.
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } catch (Throwable e) {
            server.logError("Error occurred while disabling " + plugin.getDescription().getFullName()
                    + " (Is it up to date?)", e);
        }
        server.getScheduler().cancelTasks(plugin);
        unregisterEvents(plugin);
    }

    public void disablePlugins() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            disablePlugin(plugins.get(i));
        }
    }

    // Registers the listener's @EventHandler methods: public ones (declared or inherited) and the
    // class's own non-public ones, each taking exactly one Event.
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        List<Method> sorted = new ArrayList<>(methods);
        sorted.sort(Comparator.comparing(Method::getName));
        for (Method method : sorted) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                server.getOut().println(plugin.getDescription().getFullName()
                        + " attempted to register an invalid EventHandler method signature \""
                        + method.toGenericString() + "\" in " + listener.getClass());
                continue;
            }
            method.setAccessible(true);
            handlers.add(new Registration(listener, plugin, method, params[0].asSubclass(Event.class),
                    annotation.priority(), annotation.ignoreCancelled()));
        }
    }

    // Stand-in helper (Bukkit: HandlerList.unregisterAll(plugin)).
    public void unregisterEvents(Plugin plugin) {
        handlers.removeIf(r -> r.plugin == plugin);
    }

    public void unregisterEvents(Listener listener) {
        handlers.removeIf(r -> r.listener == listener);
    }

    // Calls the matching handlers from LOWEST to MONITOR, in registration order within a priority.
    // A handler's exception is logged and the others still run.
    public void callEvent(Event event) {
        List<Registration> matching = new ArrayList<>();
        for (Registration registration : handlers) {
            if (registration.accepts(event.getClass())) {
                matching.add(registration);
            }
        }
        matching.sort(Comparator.comparing(r -> r.priority));
        for (Registration registration : matching) {
            if (registration.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException e) {
                server.logError("Could not pass event " + event.getEventName() + " to "
                        + registration.plugin.getDescription().getFullName(), e.getCause());
            } catch (IllegalAccessException e) {
                server.logError("Could not pass event " + event.getEventName() + " to "
                        + registration.plugin.getDescription().getFullName(), e);
            }
        }
    }

    // Bukkit keeps a handler list per concrete event class: a handler taking class P gets an event
    // of class E when P is a supertype of E and E's nearest concrete, named class is P
    // (so PlayerMoveEvent handlers do not get PlayerTeleportEvents).
    // Handlers taking an abstract event type get every event of that type.
    private static final class Registration {
        final Listener listener;
        final Plugin plugin;
        final Method method;
        final Class<? extends Event> type;
        final EventPriority priority;
        final boolean ignoreCancelled;

        Registration(Listener listener, Plugin plugin, Method method, Class<? extends Event> type,
                EventPriority priority, boolean ignoreCancelled) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
            this.type = type;
            this.priority = priority;
            this.ignoreCancelled = ignoreCancelled;
        }

        boolean accepts(Class<?> eventClass) {
            if (!type.isAssignableFrom(eventClass)) {
                return false;
            }
            if (Modifier.isAbstract(type.getModifiers())) {
                return true;
            }
            Class<?> own = eventClass;
            while (Modifier.isAbstract(own.getModifiers()) || own.isAnonymousClass()) {
                own = own.getSuperclass();
            }
            return own == type;
        }
    }
}
