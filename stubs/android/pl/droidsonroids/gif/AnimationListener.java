// Stand-in for pl.droidsonroids.gif.AnimationListener (android-gif-drawable 1.2.25). The served
// library decodes GIFs in a native library (loaded through ReLinker), which cannot load under
// Robolectric (NoClassDefFoundError); see GifDrawable here for the Java decoder that replaces it.
package pl.droidsonroids.gif;

/** Told by a GifDrawable each time one loop of its animation has played to the end. */
public interface AnimationListener {
    /**
     * @param loopNumber 0-based number of the loop that has just ended
     */
    void onAnimationCompleted(int loopNumber);
}
