/*
 * Converts between millisecond counts and the minute:second text used for audio positions.
 */
package com.zenrolia.learning.util;

import java.util.Locale;

public class DateUtil {

    /** Milliseconds as the player shows them, "mm:ss". */
    public static String formatMillis(int millis) {
        // Integer division drops the remainder, so 125999 ms shows as "02:05". Minutes never roll
        // into hours, so 3723000 ms shows as "62:03".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A lesson's time text, "mm:ss.SS" (or "mm:ss"), in milliseconds of its audio. */
    public static float timeToMillis(String time) {
        // Only the first two colon-separated parts are read: "01:02.50" gives (60 + 2.5) × 1000 =
        // 62500. A text with no colon throws on parts[1].
        String[] parts = time.trim().split(":");
        return (Integer.parseInt(parts[0]) * 60 + Float.parseFloat(parts[1])) * 1000;
    }
}
