// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

// Knows the plug-ins and their event handlers. A class here (an interface in Bukkit).
public class PluginManager {
    private final Server server;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Registration> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    // Stand-in helper: makes a plug-in known (once).
    public void addPlugin(Plugin plugin) {
        if (!plugins.contains(plugin)) {
            plugins.add(plugin);
        }
    }

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    // Runs onEnable; an exception there is logged and disables the plug-in.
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
        handlers.removeIf(r -> r.plugin == plugin);
    }

    // Registers the listener's @EventHandler methods: public ones (declared or inherited) and the
    // class's own non-public ones, each taking exactly one Event; in order of name.
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        List<Method> sorted = new ArrayList<>(methods);
        sorted.sort(Comparator.comparing(Method::getName));
        for (Method method : sorted) {
            if (method.getAnnotation(EventHandler.class) == null || method.isBridge() || method.isSynthetic()) {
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
            handlers.add(new Registration(listener, plugin, method, params[0]));
        }
    }

    // Calls the matching handlers in registration order; a handler's exception is logged.
    public void callEvent(Event event) {
        for (Registration registration : new ArrayList<>(handlers)) {
            if (!registration.accepts(event.getClass())) {
                continue;
            }
            try {
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                server.logError("Could not pass event " + event.getClass().getSimpleName() + " to "
                        + registration.plugin.getDescription().getFullName(),
                        e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }

    // Like Bukkit's handler list per concrete event class: a handler taking class P gets an event of
    // class E when E's nearest concrete, named class is P (so PlayerMoveEvent handlers do not get
    // PlayerTeleportEvents); a handler taking an abstract type gets every event of that type.
    private record Registration(Listener listener, Plugin plugin, Method method, Class<?> type) {
        boolean accepts(Class<?> eventClass) {
            if (!type.isAssignableFrom(eventClass) || Modifier.isAbstract(type.getModifiers())) {
                return type.isAssignableFrom(eventClass);
            }
            Class<?> own = eventClass;
            while (Modifier.isAbstract(own.getModifiers()) || own.isAnonymousClass()) {
                own = own.getSuperclass();
            }
            return own == type;
        }
    }
}
