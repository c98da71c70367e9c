/*
 * Gives the presenter a Context and a server-time completion signal.
 */
package com.wallet.app.mywallet.welcome;

import android.content.Context;

import com.talrator.tu.base.base.BaseView;

interface WelcomeView extends BaseView {
    Context getContext();
    void getSysTemTimeStep();
}
