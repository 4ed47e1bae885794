package androidx.core.app;

/**
 * Stand-in for AndroidX ActivityCompat; only its permission-result callback is used.
 */
public class ActivityCompat {
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
