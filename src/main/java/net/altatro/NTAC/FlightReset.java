package net.altatro.NTAC;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/** Task that turns off flight for a player when it runs. */
class FlightReset extends BukkitRunnable {
   final Player player;
   final AbilityGuard check;

   FlightReset(  final  AbilityGuard check, final  Player player) {
      this.check = check;
      this.player = player;
   }

   public void run() {
      // Stops active flight only; whether the player may start flying again is left unchanged.
      this.player.setFlying(false);
   }
}
