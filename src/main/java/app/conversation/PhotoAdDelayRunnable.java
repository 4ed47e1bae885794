package app.conversation;

public class PhotoAdDelayRunnable implements Runnable {
    public final PhotoFragment fragment;

    public PhotoAdDelayRunnable(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override
    public void run() {
        // Nothing is shown once the fragment has left its activity.
        if (this.fragment.e() != null) {
            this.fragment.e().runOnUiThread(new PhotoAdShower(this));
        }
    }
}
