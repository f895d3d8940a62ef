/*
 * Checks and requests runtime permissions for storage and the microphone. The system returns the
 * request's answer to the activity with REQUEST_CODE.
 */
package app.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: storage for the downloaded and recorded files, the microphone for recording.
 */
public class PermissionUtil {
    /**
     * The activity's onRequestPermissionsResult uses this code to recognise the answer.
     */
    public static final int REQUEST_CODE = 1;

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions that are not granted yet. */
    public static void requestPermissions(Activity activity) {
        // Both permissions are always listed, and the request runs asynchronously, so the caller
        // learns the result only from the callback.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
    }
}
