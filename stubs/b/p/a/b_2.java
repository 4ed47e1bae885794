package b.p.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX LocalBroadcastManager: in-process broadcasts, delivered on the main
 * thread to each registered receiver whose filter matches.
 */
public class b_2 {
    private static b_2 instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private final List<IntentFilter> filters = new ArrayList<>();

    private b_2(Context context) {
        this.context = context;
    }

    /** The one instance for this application. */
    public static synchronized b_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new b_2(app);
        }
        return instance;
    }

    public synchronized void a(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
        filters.add(filter);
    }

    public synchronized void a(BroadcastReceiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i) == receiver) {
                receivers.remove(i);
                filters.remove(i);
            }
        }
    }

    /** Posts the intent to every matching receiver; false when none matches. */
    public synchronized boolean a(final Intent intent) {
        boolean matched = false;
        for (int i = 0; i < receivers.size(); i++) {
            IntentFilter filter = filters.get(i);
            if (filter.match(intent.getAction(), intent.getType(), intent.getScheme(), intent.getData(),
                    intent.getCategories(), "b_2") >= 0) {
                final BroadcastReceiver receiver = receivers.get(i);
                matched = true;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRegistered(receiver)) {
                            receiver.onReceive(context, intent);
                        }
                    }
                });
            }
        }
        return matched;
    }

    private synchronized boolean isRegistered(BroadcastReceiver receiver) {
        return receivers.contains(receiver);
    }
}
