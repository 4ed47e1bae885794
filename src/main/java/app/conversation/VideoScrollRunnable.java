/*
 * Scrolls the video grid to MediaState.index when it is not 0. Unlike PhotoScrollRunnable, it
 * leaves the index set, and any exception is ignored.
 */
package app.conversation;

import app.whatsapp.media.MediaState;

public class VideoScrollRunnable implements Runnable {
    public final VideoFragment fragment;

    public VideoScrollRunnable(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public void run() {
        try {
            if (MediaState.index != 0) {
                this.fragment.grid.smoothScrollToPosition(MediaState.index);
            }
        } catch (Exception e) {
        }
    }
}
