/*
 * Flags players who climb too far above a remembered height while still moving upward, and
 * punishes them through a violation score and configured actions. Each player's first move in an
 * allowed location stores the starting Y in lastY, and later moves are measured against that
 * stored value rather than the previous step. Leaving allowed locations or being forgotten clears
 * the stored value. Crossing a threshold adds one violation, may teleport the player back, and
 * then runs the configured actions.
 */
package net.altatro.NTAC;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class FlyCheck extends Module implements Listener {
  /**
   * These defaults are replaced by loadConfig, which the constructor calls.
   */
  private double flyTolerance = 0.13D;
  
  private double maxHeightDiff = 1.5D;
  
  ViolationHandler violationHandler;
  
  /**
   * The value stays the same once set, so climbs add up across moves until the entry is removed.
   */
  private Map<UUID, Double> lastY;
  
  ActionSettings actionSettings;
  
  int checkLimit = 5000;
  
  private static final String[] strings;
  
  static {
    // every entry is XOR-decoded with a repeating five-value key
    String[] encoded = {"", "", "", "", "", "", ""};
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++) {
      char[] chars = encoded[index].toCharArray();
      for (int pos = 0; pos < chars.length; pos++) {
        int key;
        switch (pos % 5) {
          case 0:
            key = 68;
            break;
          case 1:
            key = 26;
            break;
          case 2:
            key = 5;
            break;
          case 3:
            key = 62;
            break;
          default:
            key = 96;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ key);
      }
      decoded[index] = new String(chars).intern();
    }
    strings = decoded;
  }

  public FlyCheck(NTAC plugin, ModuleManager manager) {
    super(plugin, manager, strings[4]);
    
    this.violationHandler = new ViolationHandler();
    this.lastY = new HashMap<>();
    loadConfig();
    
    // Bukkit timer: first run after 20 ticks, then every 20 ticks.
    Bukkit.getScheduler().runTaskTimer(plugin, new TeleportOnlinePlayers(this), 20L, 20L);
  }

  @Override
  public void onPlayerMove(PlayerMoveEvent event) {
    if (!isEnabled()) {
      return;
    }
    
    Player player = event.getPlayer();
    UUID uuid = player.getUniqueId();
    
    if (player.hasPermission(strings[6]) || player.isFlying()) {
      return;
    }
    
    // Dropping the stored value here means that on return the player gets a fresh starting height
    // at their current position.
    if (!LocationUtils.isAllowedLocation(player.getLocation())) {
      if (this.lastY.containsKey(uuid)) {
        this.lastY.remove(uuid);
      }
      return;
    }
    
    if (!this.lastY.containsKey(uuid)) {
      this.lastY.put(uuid, event.getFrom().getY());
      return;
    } 
    // HashMap allows null values, so a key that exists but maps to null also starts a new height.
    if (this.lastY.get(uuid) == null) {
      this.lastY.put(uuid, event.getFrom().getY());
      return;
    } 
    
    double yDifference = MovementUtils.verticalMovement(event);
    // Downward moves never count, even high above the stored height.
    if (yDifference < 0.0D) {
      return;
    }
    double heightDiff = event.getTo().getY() - this.lastY.get(uuid);
    // Example: stored 64.0, move to 65.6 with a step of 0.2 gives 1.6 > 1.5 and 0.2 > 0.13, so the
    // move is flagged.
    boolean flyHack = (heightDiff > this.maxHeightDiff && yDifference > this.flyTolerance);
    if (!flyHack) {
      return;
    }
    
    this.violationHandler.advance(player, 1.0D);
    int violations = this.violationHandler.getScoreInt(player);
    
    // pull the player back to the stored location when the configured action applies
    if (this.actionSettings.hasAction(violations, strings[5])) {
      Location location = this.violationHandler.getLocation(player);
      if (location != null)
        player.teleport(location); 
    }
    
    // The same score is passed for both count arguments.
    ActionExecutor.execute(player, violations, violations, this.actionSettings);
  }

  @Override
  protected void forget(Player player) {
    this.violationHandler.remove(player);
    this.lastY.remove(player.getUniqueId());
  }

  @Override
  public void loadConfig() {
    YamlConfiguration config = this.config.getConfiguration();
    
    // Missing keys make the parse calls throw, so the stored settings stop loading at that point.
    this.flyTolerance = Double.parseDouble(config.getString(strings[1]));
    this.maxHeightDiff = Double.parseDouble(config.getString(strings[3]));
    
    this.checkLimit = Integer.parseInt(config.getString(strings[0]));
    
    this.actionSettings = new ActionSettings(config, strings[2]);
  }
}
