package app.conversation;

public class PhotoAdDelayRunnable implements Runnable {
    public final PhotoFragment fragment;

    public PhotoAdDelayRunnable(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override
    public void run() {
        this.fragment.e().runOnUiThread(new PhotoAdShower(this));
    }
}
