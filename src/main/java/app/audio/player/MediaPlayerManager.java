package app.audio.player;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * The one voice player of the app. state is 0 while idle and non-zero while a file plays.
 */
public class MediaPlayerManager {
    public static MediaPlayerManager instance;
    public MediaPlayer player;
    public int state = 0;

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    /**
     * Stops whatever plays, then plays the file at path. When it completes the state goes back to
     * 0; a file that cannot be prepared is logged and leaves the state at 0.
     */
    public void play(String path) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new CompletionListener());
            mediaPlayer.start();
            state = 1;
        } catch (Exception e) {
            Log.i("iamindplayer", "Cannot play " + path + ": " + e);
            mediaPlayer.release();
            player = null;
            state = 0;
        }
    }

    /**
     * Stops and releases the player, if any, and sets the state to 0.
     */
    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        state = 0;
    }

    /**
     * Back to idle when the playing file ends.
     */
    public class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mp == player) {
                stop();
            } else {
                mp.release();
            }
        }
    }
}
