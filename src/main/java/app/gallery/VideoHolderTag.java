/*
 * Declares an empty public class in this package holding no state.
 */
package app.gallery;

public class VideoHolderTag {
}
