package c.e.b.b.a;

/**
 * Stand-in for the Mobile Ads banner listener: d() is called when an ad has loaded.
 */
public abstract class a_2 {
    public void d() {
    }
}
