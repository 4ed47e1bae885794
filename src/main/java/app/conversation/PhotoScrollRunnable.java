/*
 * Scrolls the photo grid once to MediaState.selectedPosition, then clears it to 0. Position 0 is
 * skipped because the grid already starts there, and any exception is ignored.
 */
package app.conversation;

import app.whatsapp.media.MediaState;

public class PhotoScrollRunnable implements Runnable {
    public final PhotoFragment fragment;

    public PhotoScrollRunnable(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override
    public void run() {
        try {
            if (MediaState.selectedPosition != 0) {
                PhotoFragment.getGrid(this.fragment).smoothScrollToPosition(MediaState.selectedPosition);
            }
            MediaState.selectedPosition = 0;
        } catch (Exception e) {
        }
    }
}
