/*
 * Shows ListInterstitialHolder.ad only when it exists and reports loaded. The constructor argument
 * is not kept.
 */
package app.conversation;

public class ConversationInterstitialRunnable implements Runnable {

    public ConversationInterstitialRunnable(ConversationAdPostRunnable conversationAdPostRunnable) {
    }

    @Override
    public void run() {
        if (ListInterstitialHolder.ad != null && ListInterstitialHolder.ad.isAdLoaded()) {
            ListInterstitialHolder.ad.show();
        }
    }
}
