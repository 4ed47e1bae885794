/*
 * Opens the tapped audio file in whatever activity handles an ACTION_VIEW intent. The tapped
 * position is used as an index into the owner's audioFiles, and any failure is only printed.
 */
package app.conversation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.whatsapp.media.MediaItem;

import java.io.File;

public class AudioItemClickListener implements AdapterView.OnItemClickListener {
    public final AudioFragment owner;

    public AudioItemClickListener(AudioFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            MediaItem ref = owner.audioFiles.get(position);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ref.path));
            // setDataAndType replaces the URI parsed above with a file URI, and the MIME type is
            // audio/mp3 for every file.
            intent.setDataAndType(Uri.fromFile(new File(ref.path)), "audio/mp3");
            owner.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
