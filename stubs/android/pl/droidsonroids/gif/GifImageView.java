// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable 1.2.25). The served library
// needs its native decoder, which cannot load under Robolectric; this view is the plain ImageView
// that the library's class is, and shows the stand-in GifDrawable set on it.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
