/*
 * Constant alias for the app_name string resource from R.
 */
package app.resources;

import com.wallet.app.mywallet.R;

public final class ResIdsExtra {
    public static final int idValue = R.string.app_name;
}
