/*
 * Converts dp to pixels with the system display density, and copies a stream into a file.
 */
package com.zenrolia.learning.util;

import android.content.res.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small system helpers.
 */
public class SystemUtil {

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 1.5, 5 dp is 7.5 and becomes 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Writes an audio clip into file and closes the stream. The clips shipped here are plain, so
     * the bytes are copied as they are.
     */
    public static void DecFile(InputStream in, File file) throws Exception {
        // Both the caller's stream and the file are closed on return, even on failure. The copy
        // ends when read returns -1 at end of stream.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
