package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the AppCompat SearchView: the platform SearchView, whose query changes go to a
 * {@link c_2}.
 */
public class SearchView extends android.widget.SearchView {
    /** Told the query text after every change. */
    public interface c_2 {
        boolean a(String newText);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQueryTextListener(final c_2 listener) {
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }
}
