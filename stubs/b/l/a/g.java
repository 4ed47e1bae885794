package b.l.a;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the AndroidX Fragment: a platform Fragment whose lifecycle callbacks call the
 * short-named hooks the app's fragments override. The platform's own callbacks are always called
 * before each hook, so its "called" checks pass whether or not a hook calls its super.
 */
public class g extends Fragment {
    /** Set by hooks to say they ran; the platform keeps its own flag. */
    public boolean I;

    /** The hosting activity, or null while detached. */
    public AppCompatActivity e() {
        return (AppCompatActivity) getActivity();
    }

    public void e(Bundle arguments) {
        setArguments(arguments);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void c(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        y();
    }

    @Override
    public void onPause() {
        super.onPause();
        x();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        u();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** onCreate */
    public void b(Bundle savedInstanceState) {
        I = true;
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated */
    public void a(Bundle savedInstanceState) {
        I = true;
    }

    /** onResume */
    public void y() {
        I = true;
    }

    /** onPause */
    public void x() {
        I = true;
    }

    /** onDestroy */
    public void u() {
        I = true;
    }

    /** onCreateOptionsMenu */
    public void a(Menu menu, MenuInflater inflater) {
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return false;
    }
}
