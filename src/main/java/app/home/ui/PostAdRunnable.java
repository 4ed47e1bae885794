/*
 * Can run on any thread; it hands a new ShowInterstitialRunnable to First's UI thread, where the
 * ad is shown.
 */
package app.home.ui;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.First;

public class PostAdRunnable implements Runnable {

    public final First activity;

    public PostAdRunnable(First activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ShowInterstitialRunnable(this));
    }
}
