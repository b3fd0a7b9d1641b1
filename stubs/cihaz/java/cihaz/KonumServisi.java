// Stand-in for Google Play services' fused location provider (play-services-location), which needs the
// Play services app that Robolectric has not: LocationServices.getFusedLocationProviderClient gives a
// client that answers from the device's LocationManager (Robolectric's ShadowLocationManager, where the
// tests set the location). It keeps the methods the app calls: getLastLocation, requestLocationUpdates
// with a LocationCallback, removeLocationUpdates. Registered in robolectric.properties.
package cihaz;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class KonumServisi {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> dinleyiciler = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(KonumServisi.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, yontem, a) -> {
            switch (yontem.getName() + "/" + (a == null ? 0 : a.length)) {
                case "getLastLocation/0":
                    // Answers with GPS's last known fix, then the network's, unlike the real
                    // client, which answers from its fused provider.
                    Location son = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    return Tasks.forResult(son != null ? son : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                case "requestLocationUpdates/3":
                    LocationRequest istek = (LocationRequest) a[0];
                    LocationCallback geriCagri = (LocationCallback) a[1];
                    int[] kalan = {istek.getMaxUpdates()};
                    LocationListener dinleyici = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location konum) {
                            if (--kalan[0] <= 0) lm.removeUpdates(this);
                            geriCagri.onLocationResult(LocationResult.create(Collections.singletonList(konum)));
                        }
                    };
                    dinleyiciler.put(geriCagri, dinleyici);
                    // Every request setting but the update count is ignored: updates come from GPS
                    // alone, with no minimum time or distance, unlike the real client, which
                    // follows the request's interval and priority.
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, dinleyici, (Looper) a[2]);
                    return Tasks.forResult(null);
                case "removeLocationUpdates/1":
                    LocationListener eski = dinleyiciler.remove(a[0]);
                    if (eski != null) lm.removeUpdates(eski);
                    return Tasks.forResult(null);
                case "hashCode/0":
                    return System.identityHashCode(proxy);
                case "equals/1":
                    return proxy == a[0];
                case "toString/0":
                    return "KonumServisi";
                default:
                    // Any other client method throws here, though the real client implements it.
                    throw new UnsupportedOperationException(yontem.getName());
            }
        });
    }
}
