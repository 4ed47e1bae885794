package app.conversation;

public class AdPostRunnable implements Runnable {
    public final AudioFragment owner;

    public AdPostRunnable(AudioFragment audioFragment) {
        this.owner = audioFragment;
    }

    @Override
    public void run() {
        // Hands the show step to runOnUiThread so that it runs on the main thread, unless the
        // fragment has left its activity meanwhile.
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new AudioAdShower(this));
        }
    }
}
