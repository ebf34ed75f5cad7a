// Stand-in for the Bukkit API (Minecraft server 1.12), used to build and run the plug-in without a server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

// An online player. A class here (an interface in Bukkit): the host creates it with
// new Player(server, name, uuid, location) and puts it online with server.addPlayer(player).
// What the player sees or undergoes is printed to the server's output as "[Name] ...".
public class Player extends HumanEntity implements CommandSender {
    private final Server server;
    private boolean op;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private boolean flying;
    private boolean allowFlight;
    private boolean sneaking;
    private boolean sprinting;
    private String displayName;
    private final Set<UUID> hidden = new LinkedHashSet<>();

    public Player(Server server, String name, UUID uniqueId, Location location) {
        super(name, withWorld(location, server), EntityType.PLAYER, uniqueId);
        this.server = server;
        this.displayName = name;
    }

    // With the offline-mode UUID for the name.
    public Player(Server server, String name, Location location) {
        this(server, name, offlineUuid(name), location);
    }

    // Stand-in helper: the UUID an offline-mode server gives a name.
    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private static Location withWorld(Location location, Server server) {
        Location copy = location.clone();
        if (copy.getWorld() == null) {
            copy.setWorld(server.getWorld());
        }
        return copy;
    }

    @Override
    public Server getServer() {
        return server;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName == null ? getName() : displayName;
    }

    public boolean isOnline() {
        return server.getPlayer(getUniqueId()) == this;
    }

    // Prints each line of the message as "[Name] line".
    @Override
    public void sendMessage(String message) {
        for (String line : String.valueOf(message).split("\n", -1)) {
            server.getOut().println("[" + getName() + "] " + line);
        }
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean op) {
        this.op = op;
    }

    // A permission set on the player wins; else the default declared in a plugin.yml
    // (true/false/op/not op); else op only, like Bukkit for undeclared permissions.
    @Override
    public boolean hasPermission(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        Boolean set = permissions.get(key);
        if (set != null) {
            return set;
        }
        String def = server.getPluginManager().getPermissionDefault(key);
        if (def != null) {
            switch (def.toLowerCase(Locale.ROOT).replace("_", " ").replace("!", "not ")) {
                case "true":
                    return true;
                case "false":
                    return false;
                case "not op":
                case "notop":
                case "non op":
                case "not operator":
                    return !op;
                default:
                    return op;
            }
        }
        return op;
    }

    public boolean isPermissionSet(String name) {
        return permissions.containsKey(name.toLowerCase(Locale.ROOT));
    }

    // Stand-in helper (Bukkit uses permission attachments): sets a permission for this player.
    public void setPermission(String name, boolean value) {
        permissions.put(name.toLowerCase(Locale.ROOT), value);
    }

    // Stand-in helper: back to the default.
    public void unsetPermission(String name) {
        permissions.remove(name.toLowerCase(Locale.ROOT));
    }

    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    private int teleports;

    @Override
    public boolean teleport(Location location) {
        return teleport(location, TeleportCause.PLUGIN);
    }

    // Stand-in helper: how many teleports went through, so the host can tell one made during a move
    public int getTeleportCount() {
        return teleports;
    }

    // Fires PlayerTeleportEvent; unless cancelled moves the player (and its vehicle) to the
    // event's destination and prints "[Name] teleported to X Y Z". False when cancelled.
    public boolean teleport(Location location, TeleportCause cause) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), location.clone(), cause);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        Location to = event.getTo();
        teleports++;
        setLocation(to);
        if (getVehicle() != null) {
            getVehicle().setLocation(to);
        }
        Location at = getLocation();
        server.getOut().println(String.format(Locale.ROOT, "[%s] teleported to %.1f %.1f %.1f",
                getName(), at.getX(), at.getY(), at.getZ()));
        return true;
    }

    // Fires PlayerKickEvent; unless cancelled prints "[Name] kicked: reason", closes the open
    // window, fires PlayerQuitEvent and takes the player offline.
    public void kickPlayer(String reason) {
        if (!isOnline()) {
            return;
        }
        PlayerKickEvent event = new PlayerKickEvent(this, reason, getName() + " left the game");
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        server.getOut().println("[" + getName() + "] kicked: " + event.getReason());
        closeInventory();
        server.getPluginManager().callEvent(new PlayerQuitEvent(this, event.getLeaveMessage()));
        server.removePlayer(this);
    }

    public boolean isFlying() {
        return flying;
    }

    // Prints "[Name] flying: true|false" when the state changes.
    // Stand-in: unlike Bukkit it does not throw when flight is not allowed.
    public void setFlying(boolean value) {
        if (value != flying) {
            flying = value;
            server.getOut().println("[" + getName() + "] flying: " + value);
        }
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean value) {
        allowFlight = value;
        if (!value) {
            setFlying(false);
        }
    }

    // Creative and spectator allow flight (spectators fly); the other modes take it away.
    @Override
    public void setGameMode(GameMode mode) {
        if (mode == getGameMode()) {
            return;
        }
        super.setGameMode(mode);
        if (mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR) {
            allowFlight = true;
            if (mode == GameMode.SPECTATOR) {
                setFlying(true);
            }
        } else {
            setAllowFlight(false);
        }
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    // Prints "[Name] leaves TYPE" when it was riding.
    @Override
    public boolean leaveVehicle() {
        Entity vehicle = getVehicle();
        if (!super.leaveVehicle()) {
            return false;
        }
        server.getOut().println("[" + getName() + "] leaves " + vehicle.getType());
        return true;
    }

    // Prints "[Name] hides Other".
    public void hidePlayer(Player other) {
        hidden.add(other.getUniqueId());
        server.getOut().println("[" + getName() + "] hides " + other.getName());
    }

    public void hidePlayer(Plugin plugin, Player other) {
        hidePlayer(other);
    }

    // Prints "[Name] shows Other".
    public void showPlayer(Player other) {
        hidden.remove(other.getUniqueId());
        server.getOut().println("[" + getName() + "] shows " + other.getName());
    }

    public void showPlayer(Plugin plugin, Player other) {
        showPlayer(other);
    }

    public boolean canSee(Player other) {
        return !hidden.contains(other.getUniqueId());
    }

    // Prints "[Name] opens 'title': slot=name(MATERIAL) ..." listing the non-empty slots;
    // slots holding a blank-named filler item are left out, colour codes are stripped.
    @Override
    public InventoryView openInventory(Inventory inventory) {
        InventoryView view = super.openInventory(inventory);
        StringBuilder line = new StringBuilder("[" + getName() + "] opens '" + inventory.getTitle() + "':");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null || item.getType() == org.bukkit.Material.AIR) {
                continue;
            }
            ItemMeta meta = item.getItemMeta();
            if (meta != null && meta.hasDisplayName()) {
                String name = ChatColor.stripColor(meta.getDisplayName());
                if (name.isBlank()) {
                    continue;
                }
                line.append(' ').append(slot).append('=').append(name).append('(').append(item.getType()).append(')');
            } else {
                line.append(' ').append(slot).append('=').append(item.getType());
            }
        }
        server.getOut().println(line);
        return view;
    }
}
