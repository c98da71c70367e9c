/*
 * Hands startup to TinkerApplication, naming WalletApp as the real application and TinkerLoader as
 * its loader.
 */
package tinker.sample.android.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SampleApplication extends TinkerApplication {
    public SampleApplication() {
        super(7, "com.wallet.app.mywallet.app.WalletApp",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
