/*
 * Client-side binder proxy that sends one synchronous transaction to an OAID service and reads
 * back a string. asInterface reuses an in-process OpenIdProxy if the binder holds one for the
 * descriptor, and otherwise wraps the remote binder.
 */
package app.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

public class OpenIdProxy implements IInterface {

    private IBinder remote;
    private String descriptor;

    private OpenIdProxy(IBinder iBinder, String s) {
        remote = iBinder;
        descriptor = s;
    }

    static OpenIdProxy asInterface(IBinder iBinder, String s) {
        if (iBinder == null) return null;
        IInterface localInterface = iBinder.queryLocalInterface(s);
        if (localInterface == null || !(localInterface instanceof OpenIdProxy)) {
            return new OpenIdProxy(iBinder, s);
        }
        return (OpenIdProxy) localInterface;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String queryString(String arg0, String arg1, String arg2, int code) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            // Empty or null arguments are left out rather than written, so the service receives
            // only the non-empty strings, in order.
            if (!TextUtils.isEmpty(arg0)) {
                data.writeString(arg0);
            }
            if (!TextUtils.isEmpty(arg1)) {
                data.writeString(arg1);
            }
            if (!TextUtils.isEmpty(arg2)) {
                data.writeString(arg2);
            }
            // Flag 0 makes the call synchronous; readException rethrows a failure reported by the
            // service, and that lands in the catch below.
            remote.transact(code, data, reply, 0);
            reply.readException();
            String result = reply.readString();
            data.recycle();
            reply.recycle();
            return result;
        } catch (Throwable e) {
            // Any failure recycles both parcels and returns an empty string, which callers treat
            // like no OAID.
            try {
                data.recycle();
                reply.recycle();
            } catch (Exception ignored) {
            }
            return "";
        }
    }
}
