/*
 * Returned by AudioPlayerService.onBind and holding the service itself, so callers drive its
 * MediaPlayer directly; each control then reports progress at once.
 */
package app.audio;

import android.os.Binder;

/**
 * What the lesson screen holds of the bound AudioPlayerService: plays a lesson's audio, seeks in it,
 * pauses and resumes it.
 */
public class AudioPlayerBinder extends Binder {
    public final AudioPlayerService service;

    public AudioPlayerBinder(AudioPlayerService service) {
        this.service = service;
    }

    /** Plays the named audio (a lesson tag, with "words" for its words), from the start when it is new. */
    public void playAudio(String path) throws Exception {
        service.play(path);
    }

    public void seekTo(int millis) {
        service.player.seekTo(millis);
        service.sendProgress();
    }

    public void pause() {
        // Once paused, the player reports not playing, so sendProgress schedules no further report
        // and the periodic reports stop.
        service.player.pause();
        service.sendProgress();
    }

    public void resume() {
        service.player.start();
        service.sendProgress();
    }
}
