/*
 * Enforces a horizontal speed limit on player moves. Each move starts from a base limit, which
 * sneaking or being inside a block can replace; freezing, slowing blocks, a tracker cooldown and
 * potion effects then scale it. A move over the limit adds to a per-player violation score held by
 * the handler. That score drives a teleport and configured actions. loadConfig runs from the
 * constructor and overwrites the field defaults from config.yml. forget drops a player's score.
 */
package net.altatro.NTAC;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

/**
 * Checks horizontal movement speed against a computed limit.
 */
public class MovementCheck extends Module {
	/**
	 * Holds 16 entries, filled once by the static block before any instance exists: the permission
	 * node, an action name, the module name passed to the base constructor, and the config keys
	 * read in loadConfig.
	 */
	private static final String[] strings;
	// Defaults until config.yml is loaded: the base limit, the limits that replace it and the factors
	// that scale it
	private double speedLimit = 3.;
	private double sneakSpeed = 0.215;
	private double sneakingMoveSpeed = 0.2;
	private double insideBlockSpeed = 0.5;
	private double frozenMultiplier = 1.8;
	private double slowedMultiplier = 0.8;
	private double cooldownMultiplier = 2.0;
	private double speedEffectMultiplier = 1.5;
	private double slowEffectMultiplier = 0.83;
	/**
	 * A violation is only added while the integer score is below this cap, so one last addition
	 * can take the score past it.
	 */
	private double maxViolationLevel = 300;
	private double violationFactor = 10;
	private double twelfthSetting = 1.7;
	/**
	 * Built in loadConfig from the section named by strings[5]; it decides which actions apply at
	 * a given violation score.
	 */
	private ActionSettings actionData;
	private ViolationHandler violationHandler = new ViolationHandler();
	private final PlayerTracker playerTracker;

	/**
	 * The static block has already filled strings, so strings[2] is valid here.
	 */
	public MovementCheck(NTAC ntac, ModuleManager manager)
	{
		super(ntac, manager, strings[2]);
		playerTracker = new PlayerTracker(ntac);
		// Runs last so the tracker exists first; a missing or malformed config value makes
		// Double.valueOf throw, which aborts construction.
		loadConfig();
	}

	// Decodes the XOR-encoded string table
	static {
		String[] decoded = new String[16];
		String[] target = decoded;
		int index = 0;
		String encoded = "";
		int state = -1;
		decode:
		while(true)
		{
			// Each pass of the outer loop decodes the current text, stores it at index, then sets
			// up the next slot.
			int previousState = state;
			char[] chars = encoded.toCharArray();
			int i = 0;
			int len = chars.length;
			char[] working = chars;
			while(len > i)
			{
				char[] copy = working;
				int at = i;
				char c = copy[at];
				int key;
				// The key repeats every five characters, so character i is XORed with the key
				// chosen by i % 5.
				switch(i % 5)
				{
					case 0: key = 2; break;
					case 1: key = 118; break;
					case 2: key = 69; break;
					case 3: key = 102; break;
					default: key = 40; break;
				}
				copy[at] = (char)(c ^ key);
				i++;
			}
			String decodedString = new String(working).intern();
			int pos = len;
			// The first pass (state -1) takes the default branch and fills slot 0. Cases 0 to 13
			// fill slots 1 to 14, and case 14 fills slot 15, publishes the array and leaves the
			// loop.
			switch(previousState)
			{
				case 0: target[index] = decodedString; target = decoded; index = 2; encoded = ""; state = 1; break;
				case 1: target[index] = decodedString; target = decoded; index = 3; encoded = ""; state = 2; break;
				case 2: target[index] = decodedString; target = decoded; index = 4; encoded = ""; state = 3; break;
				case 3: target[index] = decodedString; target = decoded; index = 5; encoded = ""; state = 4; break;
				case 4: target[index] = decodedString; target = decoded; index = 6; encoded = ""; state = 5; break;
				case 5: target[index] = decodedString; target = decoded; index = 7; encoded = ""; state = 6; break;
				case 6: target[index] = decodedString; target = decoded; index = 8; encoded = ""; state = 7; break;
				case 7: target[index] = decodedString; target = decoded; index = 9; encoded = ""; state = 8; break;
				case 8: target[index] = decodedString; target = decoded; index = 10; encoded = ""; state = 9; break;
				case 9: target[index] = decodedString; target = decoded; index = 11; encoded = ""; state = 10; break;
				case 10: target[index] = decodedString; target = decoded; index = 12; encoded = ""; state = 11; break;
				case 11: target[index] = decodedString; target = decoded; index = 13; encoded = ""; state = 12; break;
				case 12: target[index] = decodedString; target = decoded; index = 14; encoded = ""; state = 13; break;
				case 13: target[index] = decodedString; target = decoded; index = 15; encoded = ""; state = 14; break;
				case 14: target[index] = decodedString; strings = decoded;
					break decode;
				default: target[index] = decodedString; target = decoded; index = 1; encoded = ""; state = 0; break;
			}
		}
	}

	@Override
	public void loadConfig()
	{
		boolean toggled = Flags.toggled;
		YamlConfiguration config = this.config.getConfiguration();

		// Values are read as strings and parsed, so a non-numeric entry throws
		// NumberFormatException.
		speedLimit = Double.valueOf(config.getString(strings[15]));
		sneakSpeed = Double.valueOf(config.getString(strings[3]));
		sneakingMoveSpeed = Double.valueOf(config.getString(strings[10]));
		insideBlockSpeed = Double.valueOf(config.getString(strings[13]));
		frozenMultiplier = Double.valueOf(config.getString(strings[6]));
		slowedMultiplier = Double.valueOf(config.getString(strings[4]));
		cooldownMultiplier = Double.valueOf(config.getString(strings[9]));
		speedEffectMultiplier = Double.valueOf(config.getString(strings[8]));
		slowEffectMultiplier = Double.valueOf(config.getString(strings[12]));
		maxViolationLevel = Double.valueOf(config.getString(strings[14]));
		violationFactor = Double.valueOf(config.getString(strings[7]));
		twelfthSetting = Double.valueOf(config.getString(strings[11]));

		actionData = new ActionSettings(config, strings[5]);

		if(!Flags.loaded)
		{
			return;
		}
		// Flip the shared toggle only when the load did not return early
		Flags.toggled = !toggled;
	}

	@Override
	protected void forget(Player player) {
		// Drops the player's violation state so a returning player starts from a fresh score.
		this.violationHandler.remove(player);
	}

	// A move that starts or ends in soul sand or cobweb is slowed by the block
	private boolean isSlowed(Player player, Location from, Location to) {
		Material fromType = from.getBlock().getType();
		Material toType = to.getBlock().getType();
		return fromType == Material.SOUL_SAND || fromType == Material.WEB || toType == Material.SOUL_SAND || toType == Material.WEB;
	}

	
    @Override
    public void onPlayerMove(final PlayerMoveEvent event) {
        if (!this.isEnabled()) {
            return;
        }
        final Player player = event.getPlayer();
        final UUID playerId = player.getUniqueId();
        // Check permission and exemptions
        if (player.hasPermission(MovementCheck.strings[0]) || player.getAllowFlight()
        				|| player.isInsideVehicle() || Checks.hasExemption(player) || Checks.hasBypass(player)) {
        	return;
        }
        
        // Compute horizontal movement
        final Location from =  event.getFrom();
        final Location to = event.getTo();
        final double deltaX = to.getX() - from.getX();
        final double deltaY = to.getY() - from.getY();
        final double deltaZ = to.getZ() - from.getZ();
        // This is the squared horizontal distance. No square root is taken, so it is compared
        // against the scaled limit as it stands.
        final double deltaXZ = deltaX * deltaX + deltaZ * deltaZ;
        // If player is trusted, return
        if (this.playerTracker.isTrusted(playerId)) {
        	return;
        }
        // Get speed limit
        double maxDeltaXZ = this.speedLimit;
        // Sneaking mode
        if (player.isSneaking() && !this.playerTracker.checkCooldown(playerId, 1000)) {
        	maxDeltaXZ = this.sneakSpeed;
        }
        // The checks that set the limit overwrite one another, so an inside-block move uses
        // insideBlockSpeed even while sneaking. The factors after them multiply whichever limit is
        // left.
        if (Checks.isSneakingMove(player, false)) {
        	maxDeltaXZ = this.sneakingMoveSpeed;
        }
        if (Checks.isInsideBlock(player.getLocation())) {
        	maxDeltaXZ = this.insideBlockSpeed;
        }
        if (Checks.isFrozen(player)) {
        	maxDeltaXZ *= this.frozenMultiplier;
        }
        if (this.isSlowed(player, from, to)) {
        	maxDeltaXZ *= this.slowedMultiplier;
        }
        if (!this.playerTracker.checkCooldown(playerId, 1000)) {
        	maxDeltaXZ *= this.cooldownMultiplier;
        }
        // Active speed effect
        if (player.hasPotionEffect(PotionEffectType.SPEED)) {
        	// The effect level is amplifier + 1. With the defaults, Speed II (amplifier 1)
        	// multiplies the limit by 2 × 1.5 = 3.
        	maxDeltaXZ *= (Checks.getSpeedFactor(player, PotionEffectType.SPEED).getAmplifier() + 1) * this.speedEffectMultiplier;
        }
        // Active slow effect
        if (player.hasPotionEffect(PotionEffectType.SLOW)) {
        	maxDeltaXZ *= (Checks.getSpeedFactor(player, PotionEffectType.SLOW).getAmplifier() + 1) * this.slowEffectMultiplier;
        }
        // Start movement checks
        maxDeltaXZ *= 0.1D;
        // With the defaults and no modifiers, the limit is 3 × 0.1 = 0.3. A move of dx = 0.5 and
        // dz = 0.4 gives 0.25 + 0.16 = 0.41, which passes this test.
        if (!(deltaXZ > maxDeltaXZ)) {
        	return;
        }
        // Add violation scaled by the excess movement
        if (this.violationHandler.getScoreInt(player) < this.maxViolationLevel) {
        	// The score grows with the excess. In the example above it rises by 10 × (0.41 − 0.3)
        	// = 1.1.
        	this.violationHandler.advance(player, this.violationFactor * (deltaXZ - maxDeltaXZ));
        }
        final int violations = this.violationHandler.getScoreInt(player);
        // The player is pulled back to the location the handler stores only when an action named
        // strings[1] is configured at this score and such a location exists.
        if (this.actionData.hasAction(violations, strings[1])) {
        	final Location teleportLocation = this.violationHandler.getLocation(player);
        	if (teleportLocation != null) {
        		player.teleport(teleportLocation);
        	}
        }
        // The current score is passed as both score arguments, and the configured actions for it
        // are run.
        ActionExecutor.execute(player, violations, violations, this.actionData);
	}
}
