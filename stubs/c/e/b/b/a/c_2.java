package c.e.b.b.a;

/**
 * Stand-in for the Mobile Ads request. It carries nothing: no ad is fetched.
 */
public class c_2 {
    /** Builder of a request; a() builds it. */
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
