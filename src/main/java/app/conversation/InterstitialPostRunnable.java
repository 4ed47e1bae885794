package app.conversation;

public class InterstitialPostRunnable implements Runnable {
    public final ConversationFragment owner;

    public InterstitialPostRunnable(ConversationFragment owner) {
        this.owner = owner;
    }

    public void run() {
        // Posts the show call so it runs on the UI thread, unless the fragment has left its
        // activity meanwhile.
        if (this.owner.getActivity() != null) {
            this.owner.getActivity().runOnUiThread(new InterstitialShowRunnable(this));
        }
    }
}
