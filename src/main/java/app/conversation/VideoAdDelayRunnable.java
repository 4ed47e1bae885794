package app.conversation;

public class VideoAdDelayRunnable implements Runnable {
    public final VideoFragment fragment;

    public VideoAdDelayRunnable(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public void run() {
        // Nothing is shown once the fragment has left its activity.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new VideoAdShower(this));
        }
    }
}
