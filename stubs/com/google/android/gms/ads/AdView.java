package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import c.e.b.b.a.a_2;
import c.e.b.b.a.c_2;

/**
 * Stand-in for the Mobile Ads banner view: a grey "Ad" placeholder, no network. A load always
 * succeeds, reported on the main looper to the listener set when it is delivered.
 */
public class AdView extends TextView {
    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /** Loads the ad for the request. */
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }
}
