// Stand-in Minecraft server: console host that loads the plug-in through plugin.yml and drives it from standard input.
package standin;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers.PlayerAction;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Function;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ConsoleServer {
    private final Server server;
    private final PrintStream out;
    private final JavaPlugin plugin;
    private boolean closed;

    public static void main(String[] args) throws IOException {
        File dataFolder = new File(args.length > 0 ? args[0] : "plugins/NTAC");
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        ConsoleServer host = new ConsoleServer(dataFolder, out);
        // piped input is echoed so the output reads as a transcript
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (echo) {
                out.println("> " + line);
            }
            if (!host.line(line)) {
                break;
            }
        }
        host.close();
    }

    // Starts a stand-in server and enables the plug-in named by plugin.yml on the class path.
    public ConsoleServer(File dataFolder, PrintStream out) {
        this.out = out;
        File pluginsFolder = dataFolder.getAbsoluteFile().getParentFile();
        server = new Server(out, pluginsFolder);
        Bukkit.setServer(server);
        ProtocolLibrary.setProtocolManager(new ProtocolManager());
        plugin = load(dataFolder);
    }

    private JavaPlugin load(File dataFolder) {
        PluginDescriptionFile description;
        try (InputStream in = ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("no plugin.yml on the class path");
            }
            description = new PluginDescriptionFile(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read plugin.yml", e);
        }
        JavaPlugin loaded;
        try {
            loaded = Class.forName(description.getMain()).asSubclass(JavaPlugin.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + description.getMain(), e);
        }
        loaded.init(server, description, dataFolder);
        loaded.onLoad();
        server.getPluginManager().enablePlugin(loaded);
        return loaded;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public Server getServer() {
        return server;
    }

    // Online player with that name (ignoring case), or null
    public Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    // Disables the plug-in (once).
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        server.getPluginManager().disablePlugin(plugin);
        ProtocolLibrary.getProtocolManager().removePacketListeners(plugin);
    }

    // Runs one console line; false once the line is "stop".
    public boolean line(String line) {
        // spaces inside the line are kept: commands split on single spaces
        String text = line.stripLeading().replaceAll("[\r\n]+$", "");
        if (text.isBlank() || text.startsWith("#")) {
            return true;
        }
        String[] words = text.trim().split("\\s+");
        if (words.length == 1 && words[0].equals("stop")) {
            close();
            return false;
        }
        try {
            run(text, words);
        } catch (NoPlayer e) {
            out.println("no player " + e.getMessage());
        } catch (Usage e) {
            out.println("usage: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            // a bad number or name in the line
            out.println("error: " + e.getMessage());
        } catch (RuntimeException e) {
            out.println("error: " + e);
            e.printStackTrace(out);
        }
        return true;
    }

    private void run(String text, String[] words) {
        switch (words[0]) {
            case "join" -> join(words);
            case "quit" -> quit(player(words, 2, "quit NAME"));
            case "move" -> move(words);
            case "chat" -> chat(player(words, 3, "chat NAME TEXT..."), rest(text, 2));
            case "sneak" -> {
                Player player = player(words, 2, "sneak NAME");
                player.setSneaking(!player.isSneaking());
            }
            case "fly" -> player(words, 3, "fly NAME on|off").setFlying(onOff(words[2]));
            case "allowflight" -> player(words, 3, "allowflight NAME on|off").setAllowFlight(onOff(words[2]));
            case "gamemode" -> player(words, 3, "gamemode NAME MODE")
                    .setGameMode(named(GameMode.class, words[2]));
            case "effect" -> effect(words);
            case "ride" -> ride(words);
            case "dismount" -> player(words, 2, "dismount NAME").leaveVehicle();
            case "teleport" -> teleport(words);
            case "packet" -> packet(words);
            case "click" -> click(words);
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    server.tick();
                }
            }
            case "block" -> {
                if (words.length != 5) {
                    throw new Usage("block X Y Z MATERIAL");
                }
                server.getWorld().getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        Integer.parseInt(words[3])).setType(material(words[4]));
            }
            case "cmd" -> {
                Player player = player(words, 3, "cmd NAME COMMANDLINE...");
                server.dispatchCommand(player, stripSlash(rest(text, 2)));
            }
            // anything else is a console command, spaces kept as typed
            default -> server.dispatchCommand(server.getConsoleSender(), stripSlash(text));
        }
    }

    private void join(String[] words) {
        if (words.length < 2 || words.length > 3 || (words.length == 3 && !words[2].equals("op"))) {
            throw new Usage("join NAME [op]");
        }
        String name = words[1];
        if (server.getPlayer(name) != null) {
            out.println(name + " is already online");
            return;
        }
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(name, InetAddress.getLoopbackAddress(), uuid);
        server.getPluginManager().callEvent(login);
        if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
            out.println("[login refused " + name + "] " + login.getKickMessage());
            return;
        }
        Player player = new Player(server, name, uuid, new Location(server.getWorld(), 0.5, 64, 0.5));
        player.setGameMode(GameMode.SURVIVAL);
        player.setOp(words.length == 3);
        server.addPlayer(player);
        server.getPluginManager().callEvent(new PlayerJoinEvent(player, name + " joined the game"));
        out.println(name + " joined (" + uuid + ")");
    }

    private void quit(Player player) {
        player.closeInventory();
        server.getPluginManager().callEvent(new PlayerQuitEvent(player, player.getName() + " left the game"));
        server.removePlayer(player);
        out.println(player.getName() + " left");
    }

    private void move(String[] words) {
        if (words.length != 5 && words.length != 6) {
            throw new Usage("move NAME X Y Z [PITCH]");
        }
        Player player = player(words, 5, "move NAME X Y Z [PITCH]");
        Location from = player.getLocation();
        float pitch = words.length == 6 ? Float.parseFloat(words[5]) : from.getPitch();
        Location to = new Location(from.getWorld(), number(words[2]), number(words[3]), number(words[4]), from.getYaw(), pitch);
        PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
        int teleports = player.getTeleportCount();
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            out.println("[" + player.getName() + "] move cancelled");
            return;
        }
        // A teleport made during the event replaces the move, as on a real server
        if (player.getTeleportCount() == teleports) {
            place(player, event.getTo());
        }
    }

    // Puts the player (and what it rides) there without events
    private void place(Player player, Location location) {
        player.setLocation(location);
        if (player.getVehicle() != null) {
            player.getVehicle().setLocation(location);
        }
    }

    private void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, message, new HashSet<>(server.getOnlinePlayers()));
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            out.println("[" + player.getName() + "] chat cancelled");
            return;
        }
        String shown = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
        for (Player recipient : event.getRecipients()) {
            recipient.sendMessage(shown);
        }
        server.getConsoleSender().sendMessage(shown);
    }

    private void effect(String[] words) {
        if (words.length != 4 && words.length != 5) {
            throw new Usage("effect NAME TYPE AMPLIFIER [TICKS]");
        }
        Player player = player(words, 4, "effect NAME TYPE AMPLIFIER [TICKS]");
        PotionEffectType type = PotionEffectType.getByName(words[2].toUpperCase(Locale.ROOT));
        if (type == null) {
            throw new IllegalArgumentException("no effect type " + words[2]);
        }
        int ticks = words.length == 5 ? Integer.parseInt(words[4]) : Integer.MAX_VALUE;
        player.addPotionEffect(new PotionEffect(type, ticks, Integer.parseInt(words[3])));
    }

    private void ride(String[] words) {
        Player player = player(words, 3, "ride NAME BOAT|MINECART");
        EntityType type = named(EntityType.class, words[2]);
        if (player.isInsideVehicle()) {
            player.leaveVehicle();
        }
        server.getWorld().spawnVehicle(player.getLocation(), type).addPassenger(player);
    }

    private void teleport(String[] words) {
        if (words.length != 6) {
            throw new Usage("teleport NAME X Y Z CAUSE");
        }
        Player player = player(words, 6, "teleport NAME X Y Z CAUSE");
        Location from = player.getLocation();
        Location to = new Location(from.getWorld(), number(words[2]), number(words[3]), number(words[4]), from.getYaw(), from.getPitch());
        TeleportCause cause = named(TeleportCause.class, words[5]);
        if (!player.teleport(to, cause)) {
            out.println("[" + player.getName() + "] teleport cancelled");
        }
    }

    private void packet(String[] words) {
        Player player = player(words, 3, "packet NAME TYPE [kind=v1,v2 ...]");
        PacketType type = PacketType.fromName(words[2]);
        if (type == null) {
            throw new IllegalArgumentException("no packet type " + words[2]);
        }
        PacketContainer packet = new PacketContainer(type);
        for (int i = 3; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            if (eq < 0) {
                throw new Usage("packet NAME TYPE [kind=v1,v2 ...]: bad field " + words[i]);
            }
            String[] values = words[i].substring(eq + 1).split(",", -1);
            switch (words[i].substring(0, eq)) {
                case "booleans" -> fill(packet.getBooleans(), values, Boolean::parseBoolean);
                case "integers" -> fill(packet.getIntegers(), values, Integer::valueOf);
                case "bytes" -> fill(packet.getBytes(), values, Byte::valueOf);
                case "strings" -> fill(packet.getStrings(), values, v -> v);
                case "playerActions" -> fill(packet.getPlayerActions(), values,
                        v -> v.equals("null") ? null : named(PlayerAction.class, v));
                default -> throw new Usage("packet NAME TYPE [kind=v1,v2 ...]: kinds are booleans, integers, bytes, strings, playerActions");
            }
        }
        PacketEvent event = ProtocolLibrary.getProtocolManager().receiveClientPacket(player, packet);
        if (event.isCancelled()) {
            out.println("[" + player.getName() + "] packet " + type.name() + " cancelled");
            return;
        }
        // what the stand-in server makes of the packets it trusts
        if (type == PacketType.Play.Client.ABILITIES) {
            player.setFlying(packet.getBooleans().read(1));
        } else if (type == PacketType.Play.Client.ENTITY_ACTION) {
            PlayerAction action = packet.getPlayerActions().read(0);
            if (action == PlayerAction.START_SNEAKING || action == PlayerAction.STOP_SNEAKING) {
                player.setSneaking(action == PlayerAction.START_SNEAKING);
            }
        }
    }

    private static <T> void fill(StructureModifier<T> fields, String[] values, Function<String, T> parse) {
        if (values.length > fields.size()) {
            throw new IllegalArgumentException("this packet has " + fields.size() + " such fields");
        }
        for (int i = 0; i < values.length; i++) {
            fields.write(i, parse.apply(values[i]));
        }
    }

    private void click(String[] words) {
        Player player = player(words, 3, "click NAME SLOT");
        InventoryView view = player.getOpenInventory();
        if (view.getTopInventory() == null) {
            out.println("[" + player.getName() + "] has no open inventory");
            return;
        }
        server.getPluginManager().callEvent(new InventoryClickEvent(view, Integer.parseInt(words[2])));
    }

    // The online player named by words[1]; words must hold at least min words
    private Player player(String[] words, int min, String usage) {
        if (words.length < min) {
            throw new Usage(usage);
        }
        Player player = server.getPlayer(words[1]);
        if (player == null) {
            throw new NoPlayer(words[1]);
        }
        return player;
    }

    // The line's text after its first n words, spaces kept
    private static String rest(String text, int n) {
        int at = 0;
        for (int i = 0; i < n; i++) {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
            while (at < text.length() && !Character.isWhitespace(text.charAt(at))) {
                at++;
            }
            if (at < text.length()) {
                at++;
            }
        }
        return text.substring(at);
    }

    private static String stripSlash(String command) {
        return command.startsWith("/") ? command.substring(1) : command;
    }

    private static boolean onOff(String word) {
        if (word.equals("on") || word.equals("true")) {
            return true;
        }
        if (word.equals("off") || word.equals("false")) {
            return false;
        }
        throw new Usage("on|off");
    }

    // The constant of that name (ignoring case)
    private static <E extends Enum<E>> E named(Class<E> type, String name) {
        for (E constant : type.getEnumConstants()) {
            if (constant.name().equalsIgnoreCase(name)) {
                return constant;
            }
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " " + name);
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }

    private static Material material(String name) {
        Material material = Material.matchMaterial(name);
        if (material == null) {
            throw new IllegalArgumentException("no material " + name);
        }
        return material;
    }

    // A line naming a player who is not online
    private static class NoPlayer extends RuntimeException {
        NoPlayer(String name) {
            super(name);
        }
    }

    // A line that does not fit its form
    private static class Usage extends RuntimeException {
        Usage(String message) {
            super(message);
        }
    }
}
