package app.support;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays a short clip that ships with the app, res/raw/&lt;name&gt;, one at a time: a new clip stops
 * the one before.
 */
public class PhraseRepository {
    public MediaPlayer player;

    public PhraseRepository(Context context) {
    }

    public void play(Context context, String name) {
        if (player != null) {
            player.release();
            player = null;
        }
        int id = name == null ? 0 : ResourceUtil.getResourceId("raw", name, context);
        if (id == 0) {
            Log.w("PhraseRepository", "no clip " + name);
            return;
        }
        player = MediaPlayer.create(context, id);
        if (player != null) player.start();
    }
}
