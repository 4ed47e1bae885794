package app.conversation;

public class ConversationAdPostRunnable implements Runnable {
    public final ContactsFragment owner;

    public ConversationAdPostRunnable(ContactsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        // Hands the show step to runOnUiThread so that it runs on the main thread, unless the
        // fragment has left its activity meanwhile.
        if (owner.getActivity() != null) {
            owner.getActivity().runOnUiThread(new ConversationInterstitialRunnable(this));
        }

    }
}
