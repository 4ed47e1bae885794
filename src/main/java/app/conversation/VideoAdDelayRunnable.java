package app.conversation;

public class VideoAdDelayRunnable implements Runnable {
    public final VideoFragment fragment;

    public VideoAdDelayRunnable(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public void run() {
        this.fragment.e().runOnUiThread(new VideoAdShower(this));
    }
}
