/*
 * Static values shared across screens: the message dates set by a media tap, and the gallery
 * position that matches the photo date.
 */
package app.whatsapp.media;

public class MediaState {

    public static boolean ready = false;
    public static int index = 0;
    public static int count = 0;
	

        public static int selectedPosition = 0;
        public static String audioDate = "";
        public static String photoDate = "";
        public static String videoDate = "";
        public static String voiceDate = "";

    
}
