/*
 * Reads the OAID from a vendor service over a bound binder. isInstalled checks that the service
 * package is installed with a version of at least 1, and isSupported binds to it through an
 * IdServiceConnection and waits for the proxy. getOaid then queries the proxy with this app's
 * package name, the SHA-1 of its signing certificate and a fixed key and type, and unbinds once an
 * ID comes back. The result sits in a static field, so it is shared by every instance.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;

public class ServiceIdProvider implements IdProvider {

    private String servicePackage;
    private String serviceClass;
    private String serviceAction;
    private String descriptor;

    private IdServiceConnection connection;

    private String packageName;
    private String signatureHash;

    /**
     * Static with a count of one, so the connections of all instances wait on the same latch.
     */
    private static final CountDownLatch bindLatch = new CountDownLatch(1);
    private static String oaidCache;

    public ServiceIdProvider(String servicePackage, String serviceClass, String serviceAction, String descriptor) {
        this.servicePackage = servicePackage;
        this.serviceClass = serviceClass;
        this.serviceAction = serviceAction;
        this.descriptor = descriptor;
    }

    @Override
    public boolean isSupported(Context context) {
        // Without a context or a service package no bind is tried; the connection is created once
        // and reused by later calls.
        if (context == null || TextUtils.isEmpty(servicePackage)) return false;
        if (connection == null) {
            connection = new IdServiceConnection(descriptor, bindLatch);
        }

        Intent intent = new Intent();
        // With a class name the intent targets that exact component, otherwise only the package;
        // the action is added only when one is given.
        if (TextUtils.isEmpty(serviceClass)) {
            intent.setPackage(servicePackage);
        } else {
            intent.setComponent(new ComponentName(servicePackage, serviceClass));
        }
        if (!TextUtils.isEmpty(serviceAction)) {
            intent.setAction(serviceAction);
        }
        return connection.bindService(context, intent);
    }

    /**
     * Per instance: the recorded answer is reused only for this instance's servicePackage.
     */
    private boolean installed;
    private boolean checked;
    @Override
    public boolean isInstalled(Context context) {
        // The pre-28 answer and the no-context case are remembered through checked. An exception
        // returns false without being remembered, so the next call checks again.
        if (checked)
            return installed;
        if (context == null || TextUtils.isEmpty(servicePackage)) {
            installed = false;
        } else {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(servicePackage,0);
                if (Build.VERSION.SDK_INT >= 28) {
                    // Answered directly, without caching the result
                    return packageInfo != null && packageInfo.getLongVersionCode() >= 1L;
                }
                installed = packageInfo != null && packageInfo.versionCode >= 1;
            } catch (Throwable e) {
                return false;
            }
        }
        checked = true;
        return installed;
    }

    @Override
    public String getOaid(Context context) {
        // Queries only when nothing is cached and isSupported has left a proxy; an empty string
        // from a failed transaction is stored but retried on the next call.
        if (TextUtils.isEmpty(oaidCache) && connection != null && connection.getProxy() != null) {
            try {
                oaidCache = connection.getProxy().queryString(getPackageName(context),
                        getSignatureHash(context), getKeyName(), getQueryType());
                if (!TextUtils.isEmpty(oaidCache)) {
                    // Unbinding follows only a non-empty result, so a failed query keeps the
                    // binding for a retry.
                    context.unbindService(connection);
                }
            } catch (Throwable e) {}
        }
        return oaidCache;
    }

    /**
     * getKeyName and getQueryType are public and non-final, so a subclass can supply other values.
     */
    public String getKeyName() {
        return "OUID";
    }

    public int getQueryType() {
        return 1;
    }

    public String getPackageName(Context context) {
        // The package name is read once and reused.
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public String getSignatureHash(Context context) {
        if (TextUtils.isEmpty(signatureHash)) {
            try {
                packageName = getPackageName(context);
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                // Only the first signature is hashed; with none, signatureHash stays unset and
                // null is returned until a later call succeeds.
                if (signatures != null && signatures.length > 0) {
                    Signature signature = signatures[0];
                    byte[] bytes = signature.toByteArray();
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    byte[] digest = messageDigest.digest(bytes);
                    StringBuilder builder = new StringBuilder();
                    for (byte b : digest) {
                        // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps a
                        // leading zero: byte 0x0A gives 10a and then 0a, and byte -1 gives 1ff and
                        // then ff. The hash is lower-case hex, two characters per byte.
                        builder.append(Integer.toHexString(0x100 | (b & 0xFF)).substring(1, 3));
                    }
                    signatureHash = builder.toString();
                }
            } catch (Throwable e) {
            }
        }
        return signatureHash;
    }
}
