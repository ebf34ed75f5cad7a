package net.altatro.NTAC;

/**
 * Switches that turn the checks' alternate paths on; all are off, so the normal paths run.
 */
public class Flags {
    public static boolean alternate;
    public static boolean disabled;
    public static boolean skipBanCheck;
    public static boolean bypass;
    public static boolean forced;
    public static boolean flag;
    public static boolean active;
    public static boolean loaded;
    public static boolean toggled;
}
