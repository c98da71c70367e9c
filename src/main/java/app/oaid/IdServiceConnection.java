/*
 * Binds to an OAID service, blocks until the service connects, then wraps its binder in an
 * OpenIdProxy. bindService waits on the latch that onServiceConnected counts down, so it must run
 * off the main thread, where the connection callback is delivered. onServiceDisconnected clears
 * the proxy so the next bindService binds again.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public class IdServiceConnection implements ServiceConnection {

    private OpenIdProxy proxy;
    private IBinder binder;

    private String descriptor;

    private CountDownLatch latch;

    IdServiceConnection(String descriptor, CountDownLatch latch) {
        this.descriptor = descriptor;
        this.latch = latch;
    }

    public OpenIdProxy getProxy() {
        return proxy;
    }

    public boolean bindService(Context context, Intent intent) {
        if (context == null) return false;

        // An existing proxy means a live binding, so no second bind is made.
        if (proxy != null) return true;
        // Any exception, including an interrupted wait, ends in false.
        try {

            boolean bind = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!bind) return false;
            latch.await();
            proxy = OpenIdProxy.asInterface(binder, descriptor);
            return bind;
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            this.binder = binder;
            latch.countDown();
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        proxy = null;
        binder = null;
    }
}
