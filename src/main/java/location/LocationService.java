package location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps one LocationClient for the clock screens: Baidu coordinates (bd09ll), GPS on, one fix per
 * start/request, with the address and the place description that the clock request sends as its
 * work address.
 */
public class LocationService {
    private static final Object LOCK = new Object();
    private final LocationClient client;

    public LocationService(Context context) {
        synchronized (LOCK) {
            client = new LocationClient(context);
            client.setLocOption(getDefaultOption());
        }
    }

    private static LocationClientOption getDefaultOption() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        return option;
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        synchronized (LOCK) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (LOCK) {
            client.stop();
        }
    }

    public void requestLocation() {
        client.requestLocation();
    }
}
