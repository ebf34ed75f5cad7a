package net.altatro.NTAC;

/**
 * Default tuning values; nothing in this class bounds or validates them.
 */
public class NtacConfig extends NtacBase {
    private double firstFactor = 1.45;
    private double secondFactor = 0.8;
    private double thirdFactor = 1.5;
    private double fourthFactor = 3.;
    private double fifthFactor = 0.5;
    private int limit = 300;
}
