package app.conversation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import app.whatsapp.media.MediaPath;

public class PhotoClickListener implements AdapterView.OnItemClickListener {
    public final PhotoFragment fragment;

    public PhotoClickListener(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            MediaPath mediaPath = this.fragment.photos.get(i);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            File file = new File(mediaPath.path);
            intent.setDataAndType(Uri.fromFile(file), "image/*");
            this.fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
