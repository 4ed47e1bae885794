package b.h.b;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for AndroidX ContextCompat's permission check.
 */
public class a_2 {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
