/*
 * Builds lists of media files from four fixed folders under a media root on external storage:
 * images, video, audio and voice notes. Each list method first checks that storage is mounted, and
 * otherwise shows a toast and returns an empty list. It then records the folder in a static field,
 * lists it, and skips names that start with "." or equal "Sent". Voice notes come from the most
 * recently modified entry inside the voice folder. Each kind fills a different field: path for
 * images and audio, videoPath for video, voicePath for voice.
 */
package app.whatsapp.media;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppMedia {


    /**
     * Each field is set only when its list method runs with storage mounted; until then it is
     * null.
     */
    public static File imageDir;
    public static File videoDir;
    public static File audioDir;
    public static File voiceDir;

    /**
     * Joined as root + "/" + folder + "/" relative to the external storage directory.
     */
    public static String mediaRoot = "WhatsApp/Media";
    public static String audioFolderName = "WhatsApp Audio";
    public static String videoFolderName = "WhatsApp Video";
    public static String imageFolderName = "WhatsApp Images";
    public static String voiceFolderName = "WhatsApp Voice Notes";

    public static ArrayList<MediaPath> listImageFiles(Context ctx)
    {
        ArrayList<MediaPath> photos = new ArrayList<>();

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) )  {

            imageDir = new File(Environment.getExternalStorageDirectory(), mediaRoot +"/"+imageFolderName + "/");
          
            // listFiles gives entries in no guaranteed order, so the returned list is not sorted
            // by name or by date.
            File[] list = imageDir.listFiles();
            // folder may be missing or unreadable
            if (list == null) list = new File[0];

            for (int i = 0; i < list.length; i++) {

                MediaPath mf = new MediaPath();

                // Entries are not checked for being files, so any subfolder other than "Sent" is
                // listed as well.
                if(!list[i].getName().startsWith(".") && !list[i].getName().equals("Sent") ) {

                    mf.path = list[i].getAbsolutePath();

                    photos.add(mf);
                }

                Log.i("iaamin ","list[i].getName() = "+list[i].getName());

            }

        }
        else {
            Toast.makeText(ctx, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        }

        return photos;
    }


    public static ArrayList<MediaItem> listVideoFiles(Context ctx)
    {
        ArrayList<MediaItem> videos = new ArrayList<>();

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) )  {

            videoDir = new File(Environment.getExternalStorageDirectory(), mediaRoot +"/"+ videoFolderName + "/");
            File[] list = videoDir.listFiles();
            // folder may be missing or unreadable
            if (list == null) list = new File[0];

            for (int i = 0; i < list.length; i++) {

                MediaItem mf = new MediaItem();

                if(!list[i].getName().startsWith(".") && !list[i].getName().equals("Sent") ) {

                    mf.videoPath = list[i].getAbsolutePath();

                    videos.add(mf);
                }

                Log.i("iaamin ","video list[i].getName() = "+list[i].getName());

            }

        }
        else {
            Toast.makeText(ctx, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        }

        return videos;
    }

    public static  ArrayList<MediaItem> listAudioFiles(Context ctx)
    {
        ArrayList<MediaItem> audios = new ArrayList<>();

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) )  {

            audioDir = new File(Environment.getExternalStorageDirectory(), mediaRoot +"/"+audioFolderName + "/");
            File[] list = audioDir.listFiles();
            // folder may be missing or unreadable
            if (list == null) list = new File[0];

            for (int i = 0; i < list.length; i++) {

                MediaItem mf = new MediaItem();

                if(!list[i].getName().startsWith(".") && !list[i].getName().equals("Sent") ) {

                    mf.path = list[i].getAbsolutePath();
                    // isPlaying starts as false, and path is the only path field this method sets.
                    mf.isPlaying = false;

                    audios.add(mf);
                }

                Log.i("iaamin ","video list[i].getName() = "+list[i].getName());

            }

        }
        else {
            Toast.makeText(ctx, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        }

        return audios;
    }


    public static  ArrayList<MediaItem> listVoiceNoteFiles(Context ctx)
    {
        ArrayList<MediaItem> voices = new ArrayList<>();

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) )  {

            voiceDir = new File(Environment.getExternalStorageDirectory(), mediaRoot + "/"+voiceFolderName + "/");
            // voice notes are listed from the most recently modified sub folder
            File lastFolder = getLastModifiedFile(voiceDir);
            // When the voice folder is missing, unreadable or empty, lastFolder is null and the
            // result is an empty list.
            File[] list = lastFolder != null ? lastFolder.listFiles() : null;
            if (list == null) list = new File[0];

            for (int i = 0; i < list.length; i++) {

                MediaItem mf = new MediaItem();

                if(!list[i].getName().startsWith(".") && !list[i].getName().equals("Sent") ) {

                    mf.voicePath = list[i].getAbsolutePath();
                    mf.isPaused = false;

                    voices.add(mf);
                }

                Log.i("iaamina","audio list[i].getName() = "+getLastModifiedFile(voiceDir).getAbsolutePath());

            }

        }
        else {
            Toast.makeText(ctx, "Error! No SDCARD Found!", Toast.LENGTH_SHORT).show();
        }


        return voices;
    }


    /**
     * Returns null when dir is missing, unreadable or empty. The first entry seeds the result even
     * if its name starts with "."; later hidden entries are skipped, and only a strictly newer
     * time replaces the current pick, so ties keep the earlier entry. For example, times 100, then
     * ".x" at 300, then 200 give the entry at 200.
     */
    public static File getLastModifiedFile(File dir) {
        File[] files = dir.listFiles();

		if(files==null||files.length==0){

		    return null;
        }

        File lastModifiedFile = files[0];


        Log.i("iaamina","lastModifiedFile = "+lastModifiedFile.getName());

        for (int i = 1; i < files.length; i++) {
        	
        	      if(!files[i].getName().startsWith(".")){

            if (lastModifiedFile.lastModified() < files[i].lastModified()) {
                lastModifiedFile = files[i];
            }
        }
        }
        return lastModifiedFile;
    }



}
