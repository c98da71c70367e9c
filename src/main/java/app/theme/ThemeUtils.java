/*
 * Wraps a view's context in the theme overlay named by materialThemeOverlay, then lays any
 * android:theme or app:theme from the same attributes on top. wrapContext resolves the overlay
 * from the layout attributes, the default style attribute and the default style, and
 * resolveThemeResId supplies the theme applied over it.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeUtils {
    private static final int[] themeAttrs = {
            android.R.attr.theme, R.attr.theme
    };

    private static final int[] styleAttrs = { R.attr.materialThemeOverlay };

    private static int resolveThemeResId(Context context, AttributeSet attrs) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
        int result = ta.getResourceId(0, 0);
        // android:theme wins; app:theme is read only when the first is unset.
        if (result == 0) {
            result = ta.getResourceId(1, 0);
        }
        ta.recycle();
        return result;
    }

    private static int resolveStyleResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        final int result = ta.getResourceId(0, 0);
        ta.recycle();
        return result;
    }

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final int themeId = resolveStyleResId(context, attrs, defStyleAttr, defStyleRes);
        boolean wasWrapped = context instanceof ContextThemeWrapper
                && (((ContextThemeWrapper) context).getThemeResId() == themeId);

        // No overlay, or a context already wrapped with this same overlay, returns the context
        // unchanged, so nested views do not stack the overlay twice.
        if (themeId == 0 || wasWrapped) {
            return context;
        }
        final ContextThemeWrapper wrapped = new ContextThemeWrapper(context, themeId);
        final int themeOverlayId = resolveThemeResId(context, attrs);
        if (themeOverlayId != 0) {
            // Passing true for force lets the view's own theme override values the overlay set.
            wrapped.getTheme().applyStyle(themeOverlayId, true);
        }
        return wrapped;
    }
}
