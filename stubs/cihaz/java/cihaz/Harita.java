// Stand-in for Google Maps (play-services-maps), whose map is drawn by the Play services app that
// Robolectric has not: SupportMapFragment.getMapAsync hands the app a GoogleMap that keeps what the app
// does to it (markers, the camera's target and zoom, the click listeners) instead of drawing it, and
// lets a test tap the map or a marker as a user would. It keeps the calls the app makes (Utility/Konum,
// EkipIzleme): setOnMapClickListener, setOnMarkerClickListener, addMarker, clear, animateCamera,
// CameraUpdateFactory.newLatLngZoom, Marker tag/position/title. Registered in robolectric.properties.
package cihaz;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(GoogleMap.class)
public class Harita {

    /** The map handed to the app last. */
    public static Harita son;

    public final List<Marker> isaretler = new ArrayList<>();
    public CameraPosition kamera;
    private GoogleMap.OnMapClickListener tiklama;
    private GoogleMap.OnMarkerClickListener isaretTiklama;

    /** A user's tap on the map at this point. */
    public void tikla(double enlem, double boylam) {
        if (tiklama != null) tiklama.onMapClick(new LatLng(enlem, boylam));
    }

    /** A user's tap on the i-th marker; true when the app consumed it. */
    public boolean isaretTikla(int i) {
        return isaretTiklama != null && isaretTiklama.onMarkerClick(isaretler.get(i));
    }

    @Implementation
    protected void __constructor__(com.google.android.gms.maps.internal.IGoogleMapDelegate delegate) { }

    @Implementation
    protected void setOnMapClickListener(GoogleMap.OnMapClickListener l) { tiklama = l; }

    @Implementation
    protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener l) { isaretTiklama = l; }

    @Implementation
    protected Marker addMarker(MarkerOptions secenek) {
        Marker m = Shadow.newInstance(Marker.class, new Class<?>[]{com.google.android.gms.internal.maps.zzx.class}, new Object[]{null});
        ((Isaret) Shadow.extract(m)).secenek = secenek;
        isaretler.add(m);
        return m;
    }

    @Implementation
    protected void clear() { isaretler.clear(); }

    @Implementation
    protected void animateCamera(CameraUpdate hedef, int sureMs, GoogleMap.CancelableCallback cevap) {
        // The camera moves at once and onFinish runs before this returns, unlike Google Maps,
        // which animates over sureMs and calls onFinish later; an update not made by newLatLngZoom
        // leaves kamera null.
        kamera = Kamera.hedefler.get(hedef);
        if (cevap != null) cevap.onFinish();
    }

    /** The map's fragment: the map is ready after the fragment is shown, as with Play services. */
    @Implements(SupportMapFragment.class)
    public static class Parca {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback cevap) {
            GoogleMap harita = Shadow.newInstance(GoogleMap.class,
                    new Class<?>[]{com.google.android.gms.maps.internal.IGoogleMapDelegate.class}, new Object[]{null});
            son = Shadow.extract(harita);
            new Handler(Looper.getMainLooper()).post(() -> cevap.onMapReady(harita));
        }
    }

    @Implements(Marker.class)
    public static class Isaret {
        MarkerOptions secenek;
        private Object etiket;

        @Implementation
        protected void __constructor__(com.google.android.gms.internal.maps.zzx delegate) { }

        @Implementation
        protected LatLng getPosition() { return secenek.getPosition(); }

        @Implementation
        protected String getTitle() { return secenek.getTitle(); }

        @Implementation
        protected String getSnippet() { return secenek.getSnippet(); }

        @Implementation
        protected void setTag(Object o) { etiket = o; }

        @Implementation
        protected Object getTag() { return etiket; }
    }

    @Implements(CameraUpdateFactory.class)
    public static class Kamera {
        static final Map<CameraUpdate, CameraPosition> hedefler = new IdentityHashMap<>();

        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng konum, float zoom) {
            CameraPosition hedef = new CameraPosition(konum, zoom, 0, 0);
            CameraUpdate c = Shadow.newInstance(CameraUpdate.class,
                    new Class<?>[]{com.google.android.gms.dynamic.IObjectWrapper.class}, new Object[]{ObjectWrapper.wrap(hedef)});
            hedefler.put(c, hedef);
            return c;
        }
    }
}
