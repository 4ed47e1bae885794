package app.conversation;

public class InterstitialPostRunnable implements Runnable {
    public final ConversationFragment owner;

    public InterstitialPostRunnable(ConversationFragment owner) {
        this.owner = owner;
    }

    public void run() {
        // Posts the show call so it runs on the UI thread.
        this.owner.e().runOnUiThread(new InterstitialShowRunnable(this));
    }
}
