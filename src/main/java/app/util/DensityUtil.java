package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp 与 px 的换算, 以及屏幕宽高 (px)
 */
public class DensityUtil {

    /**
     * dp 转 px, 四舍五入
     */
    public static int dp2px(Context cx, float dp) {
        float density = cx.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(Context cx, float dip) {
        return dp2px(cx, dip);
    }

    public static int dpToPx(Context cx, int dp) {
        return dp2px(cx, dp);
    }

    /**
     * 以 dp 表示的偏移量(边距)转 px
     */
    public static int offsetToPx(Context cx, int offsetDp) {
        return dp2px(cx, offsetDp);
    }

    public static int getScreenWidth(Context cx) {
        DisplayMetrics dm = cx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context cx) {
        DisplayMetrics dm = cx.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
