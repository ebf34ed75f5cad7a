// Part of the stand-in for the Bukkit API (Minecraft 1.12).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

// An online player. A class here (an interface in Bukkit): the host makes it and puts it online with
// server.addPlayer(player). What the player sees or undergoes is printed as "[Name] ...".
public class Player extends Entity implements CommandSender {
    private final Server server;
    private final String name;
    private final Inventory inventory = new Inventory(36, "inventory");
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private InventoryView openView;
    private boolean op;
    private boolean flying;
    private boolean allowFlight;
    private boolean sneaking;
    private boolean gliding;
    private int teleports;

    public Player(Server server, String name, UUID uniqueId, Location location) {
        super(location, EntityType.PLAYER, uniqueId);
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean isOnline() {
        return server.getPlayer(getUniqueId()) == this;
    }

    // Prints each line of the message as "[Name] line".
    @Override
    public void sendMessage(String message) {
        for (String line : String.valueOf(message).split("\n", -1)) {
            server.getOut().println("[" + name + "] " + line);
        }
    }

    // Only operators have permissions.
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    // A type that is already active keeps its effect: the new one is refused.
    public boolean addPotionEffect(PotionEffect effect) {
        return effects.putIfAbsent(effect.getType(), effect) == null;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public boolean isGliding() {
        return gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    public boolean teleport(Location location) {
        return teleport(location, TeleportCause.PLUGIN);
    }

    // Stand-in helper: how many teleports went through, so the host can tell one made during a move.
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
                name, at.getX(), at.getY(), at.getZ()));
        return true;
    }

    // Prints "[Name] kicked: reason", fires PlayerKickEvent, closes the open window,
    // fires PlayerQuitEvent and takes the player offline.
    public void kickPlayer(String reason) {
        if (!isOnline()) {
            return;
        }
        server.getPluginManager().callEvent(new PlayerKickEvent(this));
        server.getOut().println("[" + name + "] kicked: " + reason);
        closeInventory();
        server.getPluginManager().callEvent(new PlayerQuitEvent(this));
        server.removePlayer(this);
    }

    public boolean isFlying() {
        return flying;
    }

    // Prints "[Name] flying: true|false" when the state changes (unlike Bukkit, also without allowed flight).
    public void setFlying(boolean value) {
        if (value != flying) {
            flying = value;
            server.getOut().println("[" + name + "] flying: " + value);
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

    public GameMode getGameMode() {
        return gameMode;
    }

    // Creative and spectator allow flight (spectators fly); the other modes take it away.
    public void setGameMode(GameMode mode) {
        if (mode == gameMode) {
            return;
        }
        gameMode = mode;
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

    // Prints "[Name] leaves TYPE" when it was riding.
    @Override
    public boolean leaveVehicle() {
        Entity vehicle = getVehicle();
        if (!super.leaveVehicle()) {
            return false;
        }
        server.getOut().println("[" + name + "] leaves " + vehicle.getType());
        return true;
    }

    // Prints "[Name] hides Other".
    public void hidePlayer(Player other) {
        server.getOut().println("[" + name + "] hides " + other.getName());
    }

    // Prints "[Name] shows Other".
    public void showPlayer(Player other) {
        server.getOut().println("[" + name + "] shows " + other.getName());
    }

    // Opens the inventory as a window (closing the one open before) and prints
    // "[Name] opens 'title': slot=name(MATERIAL) ..." for the non-empty slots; slots holding a
    // blank-named filler item are left out, colour codes are stripped.
    public InventoryView openInventory(Inventory inventory) {
        if (openView != null) {
            closeInventory();
        }
        openView = new InventoryView(this, inventory);
        StringBuilder line = new StringBuilder("[" + name + "] opens '" + inventory.getTitle() + "':");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null || item.getType() == Material.AIR) {
                continue;
            }
            ItemMeta meta = item.getItemMeta();
            if (meta != null && meta.hasDisplayName()) {
                String shown = meta.getDisplayName().replaceAll("\u00a7.", "");
                if (!shown.isBlank()) {
                    line.append(' ').append(slot).append('=').append(shown).append('(').append(item.getType()).append(')');
                }
            } else {
                line.append(' ').append(slot).append('=').append(item.getType());
            }
        }
        server.getOut().println(line);
        return openView;
    }

    // Closes the open window, firing InventoryCloseEvent; nothing happens when none is open.
    public void closeInventory() {
        InventoryView view = openView;
        if (view != null) {
            server.getPluginManager().callEvent(new InventoryCloseEvent(view));
            if (openView == view) {
                openView = null;
            }
        }
    }

    // The open window; stand-in: its top inventory is null when none is open.
    public InventoryView getOpenInventory() {
        return openView != null ? openView : new InventoryView(this, null);
    }
}
