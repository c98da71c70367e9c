/*
 * Constant aliases for two view IDs from the generated R class.
 */
package app.resources;

import com.wallet.app.mywallet.R;

public final class ResIds {
    public static final int idFirst = R.id.layout_main;
    public static final int idSecond = R.id.tv_wdals_result;
}
