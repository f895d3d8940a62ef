/*
 * Plays one clip at a time through the single player field. A name is first looked up as a raw
 * resource; failing that, it is played as a voice file from the download folder or the assets,
 * written to one cache file. Starting any clip releases the one before.
 */
package app.support;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.zenrolia.learning.util.SystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Plays a short clip by name, one at a time: a new clip stops the one before. A clip is
 * res/raw/&lt;name&gt;, or a phrase's voice &lt;name&gt;.mp3, downloaded or shipped in the assets; a letter's
 * clip by its id.
 */
public class ClipPlayer {
    public MediaPlayer player;

    public ClipPlayer(Context context) {
    }

    public void play(Context context, String name) {
        // The earlier player is released first, so a second clip never plays over the first.
        if (player != null) {
            player.release();
            player = null;
        }
        // A null name gives 0 directly, and 0 is also what sends a name with no raw resource to
        // the voice path.
        int id = name == null ? 0 : ResourceUtil.getResourceId("raw", name, context);
        if (id == 0) {
            playVoice(context, name);
            return;
        }
        // MediaPlayer.create returns null when the resource cannot be opened, and then nothing
        // plays.
        player = MediaPlayer.create(context, id);
        if (player != null) player.start();
    }

    /**
     * Plays letter id's clip: "korean" + id in the first chart (ids 1..219), "korean" + (id - 219) +
     * "two" in the second.
     */
    public void playLetter(int id, Context context) {
        // For example, id 5 plays "korean5", and id 220 plays "korean1two".
        play(context, id > 219 ? "korean" + (id - 219) + "two" : "korean" + id);
    }

    private void playVoice(Context context, String name) {
        // All voices share this one cache file, and each play overwrites it.
        File clip = new File(context.getCacheDir(), "voice.mp3");
        File downloaded = new File(new VideoDownloader(context, null).getDownloadDir(), name + ".mp3");
        // A downloaded copy wins over the copy in the assets, and try-with-resources closes
        // whichever stream was opened.
        try (InputStream in = downloaded.exists() ? new FileInputStream(downloaded) : context.getAssets().open(name + ".mp3")) {
            SystemUtil.DecFile(in, clip);
            player = new MediaPlayer();
            player.setDataSource(clip.getPath());
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Any failure, including a voice that is in neither place, is only logged and nothing
            // plays.
            Log.w("PhraseRepository", "no clip " + name);
        }
    }
}
