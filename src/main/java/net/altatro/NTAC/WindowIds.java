package net.altatro.NTAC;

/**
 * The ids the menu's windows are kept under.
 */
public class WindowIds {
    public static final int MAIN = 0;
    public static final int SECONDARY = 1;
}
