/*
 * Watches player moves for a body reported submerged while not in a water block and not swimming.
 * It counts such moves per player and, past set limits, scores a violation through ejectPlayer.
 * onPlayerMove first filters out exempt players, riders, fliers and lily pad positions, then
 * updates two per-player counters that are shared across events. The counters are cleared on eject
 * or when the block above the feet is water. ViolationHandler holds the score and a setback
 * location, while ActionSettings, read in loadConfig, decides whether a level teleports the player
 * back.
 */
package net.altatro.NTAC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveGuard extends Module
{
	/**
	 * Upward moves per player while reported submerged; an entry is removed on eject or in a water
	 * block, so a missing key means zero.
	 */
	private HashMap<UUID, Integer> risingMoves = new HashMap<>();
	/**
	 * Submerged moves per player, cleared the same way as risingMoves but counted independently of
	 * it.
	 */
	private HashMap<UUID, Integer> submergedMoves = new HashMap<>();
	private ActionSettings actions;
	private boolean countRisingMoves;
	private ViolationHandler movementTracker;

	/**
	 * Filled once by the static block below with five slots, read by index 0 to 4 in the rest of
	 * the class.
	 */
	private static final String[] strings;

	static {
		/* Begin unencipher block */
		int encipher_skel_state = -1;
		String encipher_skel_buffer = "";
		char[] encipher_skel_chars;
		String[] encipher_skel_final = new String[5];
		String[] encipher_skel_dest = encipher_skel_final;
		int encipher_skel_offset = 0;
		String encipher_skel_pass;
		// Each pass XORs the buffer with keys that cycle every five characters and stores the
		// result. The state moves -1, 0, 1, 2, 3, filling slots 0 to 4, and state 3 ends the loop
		// after the fifth store.
		encipher_skel_loop: while (true) {
			encipher_skel_chars = encipher_skel_buffer.toCharArray();
			for (int i = 0; i < encipher_skel_chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 57;
					break;
				case 1:
					key = 18;
					break;
				case 2:
					key = 67;
					break;
				case 3:
					key = 29;
					break;
				default:
					key = 6;
					break;
				}
				encipher_skel_chars[i] = (char) (encipher_skel_chars[i] ^ key);
			}
			encipher_skel_pass = new String(encipher_skel_chars).intern();
			switch(encipher_skel_state) {
			case 0:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				encipher_skel_state      = 1;
				encipher_skel_offset     = 2;
				encipher_skel_buffer     = "";
				encipher_skel_dest     = encipher_skel_final;
				continue;
			case 1:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				encipher_skel_state      = 2;
				encipher_skel_offset     = 3;
				encipher_skel_buffer     = "";
				encipher_skel_dest     = encipher_skel_final;
				continue;
			case 2:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				encipher_skel_state      = 3;
				encipher_skel_offset     = 4;
				encipher_skel_buffer     = "";
				encipher_skel_dest     = encipher_skel_final;
				continue;
			case 3:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				break encipher_skel_loop;
			default:
				encipher_skel_dest[encipher_skel_offset] = encipher_skel_pass;
				encipher_skel_state         = 0;
				encipher_skel_offset        = 1;
				encipher_skel_buffer        = "";
				encipher_skel_dest        = encipher_skel_final;
				continue;
			}
		}
		strings = encipher_skel_final;
		/* End unencipher block */
	}

	public PlayerMoveGuard(NTAC plugin, ModuleManager manager) {
		super(plugin, manager, strings[1]);
		
		// loadConfig runs before movementTracker is created, so actions and countRisingMoves are
		// set before any move reaches this object.
		loadConfig();
		this.movementTracker = new ViolationHandler();
	}

	// Reads this class's settings from the plugin configuration.
	@Override
	public void loadConfig() {
		actions = new ActionSettings(config.getConfiguration(),
				strings[2]);
		// A missing key or any value but "true" (any case) makes countRisingMoves false.
		countRisingMoves = Boolean.valueOf(config.getConfiguration()
				.getString(strings[3]));
	}

	// Counts a violation, sets the player back once the action applies and runs the actions
	private void ejectPlayer(Player player)
	{
		// The score is advanced before it is read, so the level used below already includes this
		// violation.
		movementTracker.advance(player, 1.0);
		int level = movementTracker.getScoreInt(player);
		if (actions.hasAction(level, strings[4]))
		{
			// The setback location may be absent; the player then stays in place, but the actions
			// still run.
			Location location = movementTracker.getLocation(player);
			if (location != null) player.teleport(location);
		}
		// The same level is passed twice, and any teleport above has already happened before the
		// actions run.
		ActionExecutor.execute(player, level, level, actions);
	}

	@Override
	public void onPlayerMove(PlayerMoveEvent event)
	{
		if (isEnabled())
		{
			Player player = event.getPlayer();
			UUID playerID = player.getUniqueId();
			
			// Players holding this permission skip every check and leave both counters untouched.
			if (!player.hasPermission(strings[0]))
			{
				Location fromLoc = event.getFrom();
				Location toLoc = event.getTo();
				
				boolean isFlyingOrInVehicle = player.isInsideVehicle();
				// Each later test runs only while Flags.disabled is false and nothing has matched
				// yet. With Flags.disabled set, only isInsideVehicle exempts the player.
				if (!Flags.disabled ? !isFlyingOrInVehicle : false) isFlyingOrInVehicle = player.isFlying();
				if (!Flags.disabled ? !isFlyingOrInVehicle : false) isFlyingOrInVehicle = Vehicles.isRiding(player);
				if (!Flags.disabled ? !isFlyingOrInVehicle : false) isFlyingOrInVehicle = Vehicles.boatAt(fromLoc);
				if (!Flags.disabled ? !isFlyingOrInVehicle : false) isFlyingOrInVehicle = Vehicles.boatAt(toLoc);
				if (!Flags.disabled ? !isFlyingOrInVehicle : false) isFlyingOrInVehicle = Vehicles.isRiding(player, EntityType.BOAT);

				if (!isFlyingOrInVehicle)
				{
					Block playerBlock = fromLoc.getBlock();

					// Collects the block at the from position and its eight horizontal neighbours
					// at the same height, a 3 by 3 square.
					List<Material> blockTypes = new ArrayList<Material>();
					blockTypes.add(playerBlock.getType());
					blockTypes.add(playerBlock.getRelative(+1, 0, +0).getType());
					blockTypes.add(playerBlock.getRelative(-1, 0, +0).getType());
					blockTypes.add(playerBlock.getRelative(+0, 0, +1).getType());
					blockTypes.add(playerBlock.getRelative(+0, 0, -1).getType());
					blockTypes.add(playerBlock.getRelative(+1, 0, +1).getType());
					blockTypes.add(playerBlock.getRelative(-1, 0, -1).getType());
					blockTypes.add(playerBlock.getRelative(-1, 0, +1).getType());
					blockTypes.add(playerBlock.getRelative(+1, 0, -1).getType());
					boolean isOnLilypad = blockTypes.contains(Material.WATER_LILY);

					// Same guard as the vehicle chain: the extra lily pad test runs only when
					// flags are enabled and the square had no lily pad.
					if (!Flags.disabled ? !isOnLilypad : false) isOnLilypad = Vehicles.isOnLilyPad(player);
					if (!isOnLilypad)
					{
						// checking if the player is swimming in water
						Location playerPosition = player.getLocation().add(0, .5, 0);
						// Type of the block half a block above the player's current position, not
						// the from position.
						Material material = playerPosition.getBlock().getType();

						// With Flags.disabled set, no counting happens and every move reaching
						// here goes straight to movementTracker.remove.
						if (!Flags.disabled)
						{
							if (material == Material.WATER || material == Material.STATIONARY_WATER)
							{
								// the player stands in a water block: reset both counters
								risingMoves.remove(playerID);
								// After this reset the move falls through to
								// movementTracker.remove.
								submergedMoves.remove(playerID);
							}
							else
							{
								boolean isSwimmingWater = Vehicles.isInLiquid(player, Material.STATIONARY_WATER);
								if (!isSwimmingWater) isSwimmingWater = Vehicles.isInLiquid(player, Material.WATER);
								// A swimming player returns without touching the counters or the
								// tracker.
								if (isSwimmingWater) return;

								if (Vehicles.isSubmerged(player) && !Vehicles.isStuck(player))
								{
									if (countRisingMoves)
									{
										double fromY = fromLoc.getY();
										double toY = toLoc.getY();
										if (fromY < toY)
										{
											if (risingMoves.containsKey(playerID))
											{
												int count = risingMoves.get(playerID);
												// Example: rising moves store 1, 2, 3, 4. The fifth
												// reads 4, ejects and clears, and its return skips
												// the submerged count for that move.
												if (count > 3)
												{
													ejectPlayer(player);
													risingMoves.remove(playerID);
													return;
												}
												risingMoves.put(playerID, count + 1);
											}
											else risingMoves.put(playerID, 1);
										}
									}

									if (submergedMoves.containsKey(playerID))
									{
										int count = submergedMoves.get(playerID);
										submergedMoves.put(playerID, count + 1);
										
										// The first move stores 1, so the ninth counted submerged
										// move reaches 9 and ejects. Level and downward moves
										// count here too.
										if (submergedMoves.get(playerID) > 8)
										{
											ejectPlayer(player);
											submergedMoves.remove(playerID);
										}
									}
									else submergedMoves.put(playerID, 1);
									// Submerged moves end here, so movementTracker.remove never
									// sees them.
									return;
								}
							}
						}
						// Reached by moves that are not submerged or are stuck, by water-block
						// resets, and always when Flags.disabled is set. The counters keep their
						// values here except after the water reset.
						movementTracker.remove(player);
					}
				}
				else return;
			}
			else return;
		}
		else return;
	}
}
