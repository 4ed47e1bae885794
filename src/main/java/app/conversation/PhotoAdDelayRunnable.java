package app.conversation;

public class PhotoAdDelayRunnable implements Runnable {
    public final PhotoFragment fragment;

    public PhotoAdDelayRunnable(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override
    public void run() {
        // Nothing is shown once the fragment has left its activity.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new PhotoAdShower(this));
        }
    }
}
