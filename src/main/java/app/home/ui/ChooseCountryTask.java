/*
 * When run, posts a new InterstitialShowTask, built from this task, to run on the Choose_country
 * activity's UI thread.
 */
package app.home.ui;

import com.alveza.hidden.chat.nolastseen.hide.free.Activities_Hidden.Choose_country;

public class ChooseCountryTask implements Runnable {
    public final Choose_country activity;

    public ChooseCountryTask(Choose_country activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new InterstitialShowTask(this));
    }

}
