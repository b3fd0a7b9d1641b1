/*
 * Provides static helpers for getting the device location through the fused location provider,
 * keeping their state in static fields shared by every caller. KonumVeIzinAl asks for location
 * permission when neither fine nor coarse access is granted, and otherwise calls KonumOlustur.
 * KonumOlustur requests the last known location, and its listener stores the result in
 * mLastLocation. When there is no last location, requestNewLocationData asks for one fresh
 * high-accuracy fix, which mLocationCallback writes to the same field.
 */
package com.tordetec.belsoftmobil.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class KonumAlma extends AppCompatActivity
{
    public static FusedLocationProviderClient mFusedLocationClient;

    public static Location mLastLocation;
    public static boolean isGPS = false;
    public static final int LOCATION_REQUEST = 1000;
    public static final int GPS_REQUEST = 1001;
    public static String konum;

    public static Context mContext;

    public static Location KonumVeIzinAl(Context pContext)
    {
        Location loc = null;

        // check permissions
        if(ActivityCompat.checkSelfPermission(pContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(pContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
        {
            // pContext must be an Activity for this cast; the grant result arrives at that
            // activity with request code 1000, and this call returns null.
            ActivityCompat.requestPermissions((Activity)pContext,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,  Manifest.permission.ACCESS_COARSE_LOCATION },
                    LOCATION_REQUEST);
        }
        else
            loc = KonumOlustur(pContext);

        return loc;
    }

    public static Location KonumOlustur(Context pContext)
    {
        // Kept so requestNewLocationData, which takes no parameter, can build its client later.
        mContext = pContext;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(pContext);

        mFusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>()
        {
            @Override
            public void onComplete(Task<Location> task)
            {
                // task.getResult throws if the task failed, so it is read only on success.
                if (!task.isSuccessful())
                    return;
                mLastLocation = task.getResult();

                if (mLastLocation == null)
                {
                    // Son konum yoksa tek seferlik yeni konum isteniyor
                    requestNewLocationData();
                }
            }
        });

        // The listener runs only when the task completes, so this returns what mLastLocation holds
        // now, which may be null or a fix stored by an earlier call.
        return mLastLocation;
    }

    private static void requestNewLocationData()
    {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        // With interval 0 and a single update, the provider delivers one fix as soon as it can and
        // then stops.
        mLocationRequest.setNumUpdates(1);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        // Looper.myLooper() delivers the callback on the calling thread's looper, which here is
        // the thread running the onComplete listener.
        mFusedLocationClient.requestLocationUpdates( mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    private static LocationCallback mLocationCallback = new LocationCallback()
    {
        @Override
        public void onLocationResult(LocationResult locationResult)
        {
            mLastLocation = locationResult.getLastLocation();
        }
    };
}
