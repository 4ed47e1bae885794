package b.h.a;

/**
 * Stand-in for AndroidX ActivityCompat; only its permission-result callback is used.
 */
public class a_2 {
    public interface a_3 {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
