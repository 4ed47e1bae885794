package app.conversation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import app.whatsapp.media.MediaItem;

public class VideoClickListener implements AdapterView.OnItemClickListener {
    public final VideoFragment fragment;

    public VideoClickListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        MediaItem mediaItem = this.fragment.videos.get(i);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mediaItem.videoPath));
        File file = new File(mediaItem.videoPath);
        intent.setDataAndType(Uri.fromFile(file), "video/mp4");
        this.fragment.startActivity(intent);
    }
}
