/*
 * Displays the static help_fragment layout. The view is inflated without attaching it to the
 * container, because the fragment manager adds it.
 */
package app.conversation;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveza.hidden.chat.nolastseen.hide.free.R;

public class HelpFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.help_fragment, viewGroup, false);
    }
}
