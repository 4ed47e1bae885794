/*
 * Runs on any thread and queues a ShowVideoAdRunnable onto the Gallery activity's UI thread, where
 * the gallery interstitial is shown if ready.
 */
package app.home.ui;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Gallery;

public class PostVideoAdRunnable implements Runnable {
    public final Gallery activity;

    public PostVideoAdRunnable(Gallery activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ShowVideoAdRunnable(this));
    }
}
