package app.conversation;

import app.whatsapp.media.MediaState;

/**
 * Scrolls the audio list to the position of the last saved file.
 */
public class ScrollToSavedAudioRunnable implements Runnable {

    public final AudioFragment owner;

    public ScrollToSavedAudioRunnable(AudioFragment audioFragment) {
        this.owner = audioFragment;
    }

    @Override
    public void run() {
        try {
            // Index 0 is skipped, and any scroll error is ignored.
            if (MediaState.count!=0)
                owner.audioList.smoothScrollToPosition(MediaState.count);
        } catch (Exception e) {

        }
    }
}
