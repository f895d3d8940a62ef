/*
 * Converts a pixel width to dp by dividing by the display density and rounding: 1080 px at density
 * 3.0 gives 360.
 */
package app.support;

import android.content.Context;

/**
 * Screen sizes as the video list lays out its rows.
 */
public class ScreenUtil {

    /** The width of px pixels in dp, the unit in which the list sizes a row's player. */
    public static int getAdjustedWidth(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
