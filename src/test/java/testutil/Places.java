package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.LocationClient;

import org.robolectric.shadows.ShadowGeocoder;

/** Puts the device at a place: location permissions granted, GPS on, a fix. */
public final class Places {
    private Places() {
    }

    public static void at(Application app, double lat, double lng) {
        LocationClient.setAgreePrivacy(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        // Robolectric's Geocoder answers per instance, so the stand-in's own Geocoder would find no
        // place: without one, the fix is reported at once, with no address.
        ShadowGeocoder.setIsPresent(false);
    }
}
