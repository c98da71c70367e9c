// Stand-in for the Baidu LBS location SDK's com.baidu.location.LocationClient (not served by any
// registry). It hands on to android.location.LocationManager: it takes the device's fixes from the
// enabled providers (GPS when the option opens it, and the network provider), converts the coordinates
// to the option's coordinate type, resolves the address and place description with android's Geocoder
// when the option asks for them, and reports each result to the registered listeners on the main thread.
// Without the privacy consent, a location permission or an enabled provider it reports
// BDLocation.TypeCriteriaException.
package com.baidu.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationClient {
    private static volatile boolean agreePrivacy = false;
    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final LocationManager manager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started = false;
    private boolean updating = false;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) {
                // One fix per start/request.
                stopUpdates();
            }
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** The user's consent to the location privacy terms; nothing is located before it. */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        locate();
    }

    public void stop() {
        started = false;
        stopUpdates();
    }

    /**
     * Asks for a new fix. Returns 0 when the request was taken, 1 when the client is not started.
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        locate();
        return 0;
    }

    @SuppressLint("MissingPermission")
    private void locate() {
        if (!agreePrivacy || manager == null || !hasLocationPermission()) {
            reportError(BDLocation.TypeCriteriaException);
            return;
        }
        List<String> providers = new ArrayList<>();
        if (option.openGps && isEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (isEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (providers.isEmpty()) {
            reportError(BDLocation.TypeCriteriaException);
            return;
        }
        Location last = null;
        for (String provider : providers) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) {
                last = l;
            }
        }
        if (last != null) {
            report(last);
            if (option.scanSpan < 1000) {
                return;
            }
        }
        stopUpdates();
        long minTime = Math.max(option.scanSpan, 0);
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, minTime, 0f, systemListener, Looper.getMainLooper());
        }
        updating = true;
    }

    private void stopUpdates() {
        if (updating && manager != null) {
            manager.removeUpdates(systemListener);
        }
        updating = false;
    }

    private boolean isEnabled(String provider) {
        try {
            return manager.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private boolean hasLocationPermission() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    private void reportError(int locType) {
        final BDLocation result = new BDLocation();
        result.setLocType(locType);
        result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        mainHandler.post(() -> dispatch(result));
    }

    private void report(final Location location) {
        final BDLocation result = new BDLocation();
        result.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(location.getTime() > 0 ? location.getTime() : System.currentTimeMillis())));
        double[] converted = convert(location.getLatitude(), location.getLongitude(), option.coorType);
        result.setLatitude(converted[0]);
        result.setLongitude(converted[1]);
        if ((option.needAddress || option.needLocationDescribe) && Geocoder.isPresent()) {
            // Geocoder blocks, so it runs off the main thread; the result is reported afterwards.
            GEOCODER.execute(() -> {
                fillAddress(result, location.getLatitude(), location.getLongitude());
                mainHandler.post(() -> dispatch(result));
            });
        } else {
            mainHandler.post(() -> dispatch(result));
        }
    }

    private void fillAddress(BDLocation result, double lat, double lng) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address address = addresses.get(0);
            if (option.needAddress) {
                String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                if (TextUtils.isEmpty(line)) {
                    line = join(address.getCountryName(), address.getAdminArea(), address.getLocality(),
                            address.getSubLocality(), address.getThoroughfare(), address.getSubThoroughfare());
                }
                result.setAddrStr(line);
            }
            if (option.needLocationDescribe) {
                String place = !TextUtils.isEmpty(address.getFeatureName()) ? address.getFeatureName()
                        : !TextUtils.isEmpty(address.getThoroughfare()) ? address.getThoroughfare()
                        : address.getLocality();
                if (!TextUtils.isEmpty(place)) {
                    result.setLocationDescribe("在" + place + "附近");
                }
            }
        } catch (Exception e) {
            // No geocoder service or no network: the result goes out without an address.
        }
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (!TextUtils.isEmpty(p)) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

    private void dispatch(BDLocation result) {
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(result);
        }
    }

    // ---- coordinate types: the device gives WGS-84; gcj02 and bd09ll are derived from it ----

    private static double[] convert(double lat, double lng, String coorType) {
        if ("wgs84".equalsIgnoreCase(coorType)) {
            return new double[]{lat, lng};
        }
        double[] gcj = wgs84ToGcj02(lat, lng);
        if ("bd09ll".equalsIgnoreCase(coorType)) {
            return gcj02ToBd09(gcj[0], gcj[1]);
        }
        return gcj;
    }

    private static double[] wgs84ToGcj02(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lng};
        }
        final double a = 6378245.0;
        final double ee = 0.00669342162296594323;
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    private static double[] gcj02ToBd09(double lat, double lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
