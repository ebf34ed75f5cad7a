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

    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    // Runs onEnable; a plug-in that throws there is logged and disabled again.
    public void enablePlugin(Plugin plugin) {
        if (!plugins.contains(plugin)) {
            plugins.add(plugin);
        }
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (RuntimeException e) {
            server.logError(plugin.getName() + " could not start", e);
            disablePlugin(plugin);
        }
    }

    // Runs onDisable, then drops the plug-in's tasks and event handlers.
    public void disablePlugin(Plugin plugin) {
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } catch (RuntimeException e) {
            server.logError(plugin.getName() + " could not stop cleanly", e);
        }
        server.getScheduler().cancelTasks(plugin);
        handlers.removeIf(r -> r.plugin == plugin);
    }

    // Registers the listener's methods marked @EventHandler that take one event: public ones (its own
    // or inherited) and its class's own others, sorted by name.
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        List<Method> sorted = new ArrayList<>(methods);
        sorted.sort(Comparator.comparing(Method::getName));
        for (Method method : sorted) {
            Class<?>[] params = method.getParameterTypes();
            if (method.getAnnotation(EventHandler.class) != null && !method.isBridge() && params.length == 1
                    && Event.class.isAssignableFrom(params[0])) {
                method.setAccessible(true);
                handlers.add(new Registration(listener, plugin, method, params[0]));
            }
        }
    }

    // Hands the event to the handlers that take it, in the order they were registered; one that throws
    // is logged and the others still run.
    public void callEvent(Event event) {
        for (Registration registration : new ArrayList<>(handlers)) {
            if (!registration.accepts(event.getClass())) {
                continue;
            }
            try {
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                server.logError(registration.plugin.getName() + " failed on " + event.getClass().getSimpleName(),
                        e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }

    // A handler of a concrete event class gets only events whose nearest named concrete class is that
    // one, so move handlers miss teleports (a subclass); one of an abstract class gets all its subclasses.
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
