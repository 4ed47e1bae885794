/*
 * Holds one media file's path, in a field chosen by kind, plus playback flags.
 */
package app.whatsapp.media;

public class MediaItem {
        public String path;
        public String videoPath;
        public String voicePath;
        public boolean isPlaying;
        public boolean isPaused;

    }
