package net.altatro.NTAC;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    // A time in milliseconds as a date and time of day
    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
