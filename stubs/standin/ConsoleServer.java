// Stand-in Minecraft server: console host that loads the plug-in through plugin.yml and drives it from standard input.
package standin;

import static java.lang.Integer.parseInt;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.comphenix.protocol.*;
import com.comphenix.protocol.PacketType.Play.Client;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers.PlayerAction;
import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;

public class ConsoleServer {
    // the lines whose second word names an online player
    private static final Set<String> NAMED = Set.of("quit", "move", "chat", "sneak", "fly", "allowflight", "glide",
            "gamemode", "effect", "ride", "dismount", "teleport", "packet", "click", "cmd");
    private final Server server;
    private final PluginManager events;
    private final PrintStream out;
    private final JavaPlugin plugin;

    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(System.out, true, UTF_8);
        ConsoleServer host = new ConsoleServer(new File(args.length > 0 ? args[0] : "plugins/NTAC"), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        String line;
        do {
            line = in.readLine();
            if (line != null && System.console() == null) {
                out.println("> " + line); // piped input is echoed so the output reads as a transcript
            }
        } while (line != null && host.line(line));
        host.close();
    }

    // Starts a stand-in server and enables the plug-in named by plugin.yml on the class path.
    public ConsoleServer(File dataFolder, PrintStream out) {
        this.out = out;
        server = new Server(out);
        events = server.getPluginManager();
        Bukkit.setServer(server);
        ProtocolLibrary.setProtocolManager(new ProtocolManager());
        try (InputStream in = ConsoleServer.class.getResourceAsStream("/plugin.yml")) {
            PluginDescriptionFile description = new PluginDescriptionFile(in);
            plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(server, description, dataFolder);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        events.enablePlugin(plugin);
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public void close() {
        events.disablePlugin(plugin);
    }

    // Runs one console line, spaces kept; false once it is "stop".
    public boolean line(String line) {
        String text = line.stripLeading().replaceAll("[\r\n]+$", "");
        if (text.trim().equals("stop")) {
            close();
            return false;
        }
        try {
            run(text, text.trim().split("\\s+"));
        } catch (RuntimeException | InterruptedException e) {
            out.println("error: " + e.getMessage());
        }
        return true;
    }

    private void run(String text, String[] w) throws InterruptedException {
        Player p = w.length > 1 ? server.getPlayer(w[1]) : null;
        if (text.isBlank() || text.startsWith("#")) {
            return;
        } else if (w[0].equals("join") && p != null || NAMED.contains(w[0]) && p == null) {
            out.println(p == null ? "no player " + w[1] : w[1] + " is already online");
            return;
        }
        switch (w[0]) {
            case "join" -> {
                UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + w[1]).getBytes(UTF_8));
                // This host fires AsyncPlayerPreLoginEvent, and later AsyncPlayerChatEvent, on the
                // console thread, whereas a real server fires both off the main server thread.
                var login = new AsyncPlayerPreLoginEvent(uuid);
                events.callEvent(login);
                if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
                    out.println("[login refused " + w[1] + "] " + login.getKickMessage());
                    return;
                }
                // Every joining player is placed at the fixed point (0.5, 64, 0.5), not at a saved
                // position or the world spawn as on a real server.
                p = new Player(server, w[1], uuid, new Location(server.getWorld(), 0.5, 64, 0.5));
                p.setOp(w.length > 2 && w[2].equals("op"));
                server.addPlayer(p);
                events.callEvent(new PlayerJoinEvent(p));
                out.println(w[1] + " joined (" + uuid + ")");
            }
            case "quit" -> {
                p.closeInventory();
                events.callEvent(new PlayerQuitEvent(p));
                server.removePlayer(p);
                out.println(p.getName() + " left");
            }
            case "move" -> {
                var move = new PlayerMoveEvent(p, p.getLocation(), at(w, p, w.length > 5 ? w[5] : null));
                int teleports = p.getTeleportCount();
                events.callEvent(move);
                // A cancelled move only prints a note and leaves the player where they were; a
                // real server teleports the player back to the event's from location.
                if (move.isCancelled()) {
                    say(p, "move cancelled");
                } else if (p.getTeleportCount() == teleports) { // a teleport made during the event replaces the move
                    p.setLocation(move.getTo());
                    if (p.getVehicle() != null) {
                        p.getVehicle().setLocation(move.getTo());
                    }
                }
            }
            case "chat" -> {
                var chat = new AsyncPlayerChatEvent(p, text.split("\\s+", 3)[2]);
                events.callEvent(chat);
                if (chat.isCancelled()) {
                    say(p, "chat cancelled");
                } else {
                    // The shown line is built as name, colon, message, and it goes to every online
                    // player. This ignores the event's format and recipient set, which a real
                    // server uses to build the line and to choose who sees it.
                    String shown = w[1] + ": " + chat.getMessage();
                    server.getOnlinePlayers().forEach(player -> player.sendMessage(shown));
                    server.getConsoleSender().sendMessage(shown);
                }
            }
            case "sneak" -> p.setSneaking(!p.isSneaking());
            case "fly" -> p.setFlying(w[2].matches("on|true"));
            case "allowflight" -> p.setAllowFlight(w[2].matches("on|true"));
            case "glide" -> p.setGliding(w[2].matches("on|true"));
            case "gamemode" -> p.setGameMode(named(GameMode.class, w[2]));
            case "effect" -> p.addPotionEffect(new PotionEffect(Objects.requireNonNull(PotionEffectType.getByName(w[2]),
                    "no effect " + w[2]), parseInt(w[3])));
            case "ride" -> {
                EntityType type = named(EntityType.class, w[2]);
                p.leaveVehicle();
                server.getWorld().spawnVehicle(p.getLocation(), type).addPassenger(p);
            }
            case "dismount" -> p.leaveVehicle();
            case "teleport" -> {
                if (!p.teleport(at(w, p, null), named(PlayerTeleportEvent.TeleportCause.class, w[5]))) {
                    say(p, "teleport cancelled");
                }
            }
            case "packet" -> { // TYPE [booleans|integers|playerActions=V,V...]...
                PacketType type = PacketType.fromName(w[2]);
                PacketContainer packet = new PacketContainer(type);
                for (int i = 3; i < w.length; i++) {
                    String[] field = w[i].split("="), values = field[field.length - 1].split(",", -1);
                    for (int j = 0; j < values.length; j++) {
                        switch (field[0]) {
                            case "booleans" -> packet.getBooleans().write(j, Boolean.parseBoolean(values[j]));
                            case "integers" -> packet.getIntegers().write(j, parseInt(values[j]));
                            case "playerActions" -> packet.getPlayerActions().write(j, named(PlayerAction.class, values[j]));
                            default -> throw new IllegalArgumentException("no field kind " + field[0]);
                        }
                    }
                }
                if (ProtocolLibrary.getProtocolManager().receiveClientPacket(p, packet).isCancelled()) {
                    say(p, "packet " + type.name() + " cancelled");
                } else if (type == Client.ABILITIES) { // what the server makes of trusted packets
                    p.setFlying(packet.getBooleans().read(1));
                } else if (type == Client.ENTITY_ACTION && packet.getPlayerActions().read(0) != null) {
                    p.setSneaking(packet.getPlayerActions().read(0) == PlayerAction.START_SNEAKING);
                }
            }
            case "click" -> {
                if (p.getOpenInventory().getTopInventory() == null) {
                    say(p, "has no open inventory");
                } else {
                    events.callEvent(new InventoryClickEvent(p.getOpenInventory(), parseInt(w[2])));
                }
            }
            case "tick" -> {
                for (int i = w.length > 1 ? parseInt(w[1]) : 1; i > 0; i--) {
                    server.getScheduler().tick();
                }
            }
            case "wait" -> Thread.sleep(parseInt(w[1]));
            case "block" -> server.getWorld().getBlockAt(parseInt(w[1]), parseInt(w[2]), parseInt(w[3]))
                    .setType(Objects.requireNonNull(Material.matchMaterial(w[4]), "no material " + w[4]));
            case "cmd" -> server.dispatchCommand(p, text.split("\\s+", 3)[2].replaceFirst("^/", ""));
            default -> server.dispatchCommand(server.getConsoleSender(), text.replaceFirst("^/", ""));
        }
    }

    private void say(Player player, String message) {
        out.println("[" + player.getName() + "] " + message);
    }

    // words 2-4 as x, y, z in the player's world, with its yaw and (unless given) pitch
    private static Location at(String[] w, Player p, String pitch) {
        Location from = p.getLocation();
        return new Location(from.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                from.getYaw(), pitch == null ? from.getPitch() : Float.parseFloat(pitch));
    }

    private static <E extends Enum<E>> E named(Class<E> type, String name) {
        return Enum.valueOf(type, name.toUpperCase(Locale.ROOT));
    }
}
