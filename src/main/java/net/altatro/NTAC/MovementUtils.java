package net.altatro.NTAC;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.event.player.PlayerMoveEvent;

public class MovementUtils {

    /** Get the yaw difference between two locations */
    public static double yawDifference(Location last, Location current) {
        // Work on a copy so setDirection does not change the caller's location.
        var playerLocationCopy = last.clone();

        var from = playerLocationCopy.toVector();
        var to = current.toVector();
        playerLocationCopy.setDirection(to.subtract(from));

        // Java's % keeps the sign of the left operand, so the result lies strictly between -180
        // and 180; for example 200 - 10 = 190 gives 10, and -190 gives -10.
        return ((double) playerLocationCopy.getYaw() - last.getYaw()) % 180.0;
    }

    /** Gets the average of all the doubles in a list */
    public static double averageOfDoubles(List<Double> list) {
        // An empty list divides 0.0 by 0 and returns NaN.
        return list.stream().reduce(0.0, Double::sum) / list.size();
    }

    /** Gets the average of all the Integers in a list */
    public static double averageOfIntegers(List<Integer> list) {
        return list.stream().reduce(0.0, (sum, value) -> sum + value, Double::sum) / list.size();
    }

    /** Checks if the current position and the last position is within the tolerance */
    public static boolean isWithinPosition(Location lastPosition, Location currentPosition, double tolerance) {
        // Every axis must be within tolerance.
        return isWithinRange(lastPosition.getX(), currentPosition.getX(), tolerance)
                && isWithinRange(lastPosition.getY(), currentPosition.getY(), tolerance)
                && isWithinRange(lastPosition.getZ(), currentPosition.getZ(), tolerance);
    }

    /** Checks if the rotation between the last and current rotation is within the tolerance */
    public static boolean isWithinRotation(Location lastPosition, Location currentPosition, double tolerance) {
        return isWithinRange(lastPosition.getYaw(), currentPosition.getYaw(), tolerance)
                && isWithinRange(lastPosition.getPitch(), currentPosition.getPitch(), tolerance);
    }

    /** Checks if a number is within a range (handles negative numbers) */
    public static boolean isWithinRange(double number, double compared, double tolerance) {
        // Exact matches are checked first because the bounds below are strict and would reject
        // them when tolerance is 0.
        if (number == compared) {
            return true;
        } else if (tolerance == 0) {
            return false;
        } else {
            // Strictly between number - tolerance and number + tolerance
            return compared > number - tolerance && compared < number + tolerance;
        }
    }

    /** Get the players vertical movement between this motion and the last motion event */
    public static double verticalMovement(PlayerMoveEvent moveEvent) {
        // If you have a negative number you are moving down, positive and you are moving up
        return moveEvent.getTo().getY() - moveEvent.getFrom().getY();
    }
}
