package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static boolean enabled = true;
    /**
     * One Toast is reused, so a new message replaces the shown text instead of queueing. The
     * application Context of the first call and its duration are kept, so showShort after showLong
     * still shows long.
     */
    private static Toast toast;

    public static void showLong(Context cx, CharSequence msg) {
        if (!enabled)
            return;

        if (toast == null)
            toast = Toast.makeText(cx.getApplicationContext(), msg, Toast.LENGTH_LONG);
        else
            toast.setText(msg);

        toast.show();
    }

    public static void showShort(Context cx, CharSequence msg) {
        if (!enabled)
            return;

        if (toast == null)
            toast = Toast.makeText(cx.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        else
            toast.setText(msg);

        toast.show();
    }

}
