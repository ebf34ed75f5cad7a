package net.altatro.NTAC;

/**
 * Holds six fixed scale factors; no code in this class changes them.
 */
public class TuningValues extends BaseCheck {
    private double scaleA = 0.83;
    private double scaleB = 0.215;
    private double scaleC = 0.2;
    private double scaleD = 1.7;
    private double scaleE = 1.8;
    private double scaleF = 2.0;
}
