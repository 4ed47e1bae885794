/*
 * Wraps one image file's absolute path for the gallery adapter.
 */
package app.whatsapp.media;

public class MediaPath {
        public String path;

    }
