/*
 * Looks through the WhatsApp media folders on external storage for the file whose last-modified
 * time, formatted to the minute by getModifiedDate, equals a date string the caller has put in a
 * MediaState field beforehand. Each find method clears matchedPath, lists one folder, and skips
 * names starting with a dot and the "Sent" entry. It keeps the last match in listing order and
 * returns it, or "" when nothing matches or storage is not mounted. findVoice searches inside the
 * newest entry of the voice folder, chosen by findNewestFile, rather than the folder itself.
 */
package app.chat.media;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.whatsapp.media.MediaState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class MediaFinder {

    public File imagesDir;
    public File audioDir;
    public File videoDir;
    public File voiceDir;
    /**
     * Reset at the start of each search, so a search with no match returns "" rather than the path
     * of an earlier match (of another row, or another kind).
     */
    public String matchedPath = "";
    /**
     * These names are joined under the external storage root, for example
     * <root>/WhatsApp/Media/WhatsApp Audio/.
     */
    public String mediaRootFolder = "WhatsApp/Media";
    public String audioFolderName = "WhatsApp Audio";
    public String imageFolderName = "WhatsApp Images";
    public String videoFolderName = "WhatsApp Video";
    public String voiceFolderName = "WhatsApp Voice Notes";



    // Formats the file's last-modified time in the same pattern as the message dates
    public String getModifiedDate(String path) {
        // Minute precision means two files modified in the same minute both match; the find
        // methods then keep whichever File.listFiles returns later, and that order is not
        // guaranteed.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MM yyyy, HH:mm");
        formatter.setTimeZone(TimeZone.getDefault());

        File file = new File(path);
        // File.lastModified gives 0 for a file that does not exist, which formats as the epoch in
        // the default time zone.
        String dateString = formatter.format(file.lastModified());

        return dateString;
    }

    public String findAudio(Context context){
        matchedPath = "";
        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if(isSDPresent) {
            audioDir = new File(Environment.getExternalStorageDirectory(), mediaRootFolder + "/" + audioFolderName + "/");

            File[] list = audioDir.listFiles();

            // The list != null test covers a missing or unreadable folder, for which listFiles
            // returns null, so the loop ends at once and "" is returned.
            for (int i = 0; list != null && i < list.length; i++) {

                if (!list[i].getName().startsWith(".") && !list[i].getName().equals("Sent")) {

                    // There is no break on a match: later files that also match overwrite
                    // matchedPath, so the last match in listing order wins.
                    if (MediaState.audioDate.equals(getModifiedDate(list[i].getAbsolutePath())))
                    {
                        matchedPath = list[i].getAbsolutePath();
                    }
                }
                Log.i("iaamin ", "video list[i].getName() = " + list[i].getName());

            }
        }else {
            // Without mounted storage, only a toast is shown and "" is returned.
            Toast.makeText(context, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        }
        return matchedPath;
    }

    public String findImage(Context context) {
        matchedPath = "";

        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(isSDPresent) {
            imagesDir = new File(Environment.getExternalStorageDirectory(), mediaRootFolder + "/" + imageFolderName + "/");
            File[] list = imagesDir.listFiles();
            for (int i = 0; list != null && i < list.length; i++) {
                if (!list[i].getName().startsWith(".") && !list[i].getName().equals("Sent")) {
                    if (MediaState.photoDate.equals(getModifiedDate(list[i].getAbsolutePath()))) {
                        matchedPath = list[i].getAbsolutePath();
                    }
                }
                Log.i("iaamin ", "list[i].path = " + matchedPath);
            }
        }else {
            Toast.makeText(context, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        }
        return matchedPath;
    }

    public String findVideo(Context context) {
        matchedPath = "";

        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if(isSDPresent) {
            videoDir = new File(Environment.getExternalStorageDirectory(), mediaRootFolder + "/" + videoFolderName + "/");

            File[] list = videoDir.listFiles();

            for (int i = 0; list != null && i < list.length; i++) {

                if (!list[i].getName().startsWith(".") && !list[i].getName().equals("Sent")) {

                    if (MediaState.videoDate.equals(getModifiedDate(list[i].getAbsolutePath())))
                    {
                        matchedPath = list[i].getAbsolutePath();
                    }
                }
                Log.i("iaamin ", "video list[i].getName() = " + list[i].getName());

            }
        }else {
            Toast.makeText(context, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        }
        return matchedPath;
    }



    public String findVoice(Context context){
        matchedPath = "";
        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if(isSDPresent) {
            voiceDir = new File(Environment.getExternalStorageDirectory(), mediaRootFolder + "/" + voiceFolderName + "/");

            // Voice notes are searched one level down, in the entry with the latest modification
            // time; if the folder is empty or unreadable, list stays null and "" is returned.
            File newestDir = findNewestFile(voiceDir);
            File[] list = newestDir != null ? newestDir.listFiles() : null;

            for (int i = 0; list != null && i < list.length; i++) {

                if (!list[i].getName().startsWith(".") && !list[i].getName().equals("Sent")) {

                    if (MediaState.voiceDate.equals(getModifiedDate(list[i].getAbsolutePath())))
                    {
                        matchedPath = list[i].getAbsolutePath();
                    }
                }
                Log.i("iaamina", "audio list[i].getName() = " + findNewestFile(voiceDir).getAbsolutePath());

            }
        }else {
            Toast.makeText(context, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        }

        return matchedPath;
    }

    /**
     * Returns the entry of dir with the greatest lastModified, file or folder, or null when dir
     * lists nothing or cannot be listed.
     */
    public static File findNewestFile(File dir) {
        File[] files = dir.listFiles(); // Get all files

        if (files == null || files.length == 0) {
            return null;
        }

        // files[0] starts as the newest even if its name begins with a dot; only later entries are
        // skipped for that reason.
        File lastModifiedFile = files[0];
        Log.i("iaamina", "lastModifiedFile = " + lastModifiedFile.getName());
        for (int i = 1; i < files.length; i++) {
            if (files[i].getName().startsWith(".")){
                continue;
            }

            // An entry replaces the current one only when strictly newer, so on ties the earlier
            // one stays: times 5, 9, 9 give the entry at index 1.
            if (lastModifiedFile.lastModified() >= files[i].lastModified()) {
                continue;
            }
            lastModifiedFile = files[i];
        }
        return lastModifiedFile;
    }

}
