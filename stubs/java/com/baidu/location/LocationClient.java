// Stand-in for the Baidu location SDK's LocationClient: fixes from the device's LocationManager, the address from its Geocoder.
package com.baidu.location;

import android.Manifest;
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

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location l) { report(l); }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    };

    public LocationClient(Context context) { this.context = context.getApplicationContext(); }

    public void registerLocationListener(BDLocationListener l) { listeners.add(l); }

    public void registerLocationListener(BDAbstractLocationListener l) { listeners.add(l); }

    public void unRegisterLocationListener(BDAbstractLocationListener l) { listeners.remove(l); }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void start() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = fine || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (lm == null || !coarse) {
            BDLocation failed = new BDLocation();
            failed.locType = BDLocation.TypeServerError;
            deliver(failed);
            return;
        }
        List<String> providers = new ArrayList<>();
        if (fine && (option.openGps || option.mode == LocationClientOption.LocationMode.Device_Sensors)
                && option.mode != LocationClientOption.LocationMode.Battery_Saving) providers.add(LocationManager.GPS_PROVIDER);
        if (option.mode != LocationClientOption.LocationMode.Device_Sensors) providers.add(LocationManager.NETWORK_PROVIDER);
        Location best = null;
        for (String p : providers) {
            try {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                if (option.scanSpan >= 1000) lm.requestLocationUpdates(p, option.scanSpan, 0, updates, Looper.getMainLooper());
            } catch (RuntimeException ignored) { }
        }
        if (best != null) report(best);
        else deliver(new BDLocation());
    }

    public void stop() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) lm.removeUpdates(updates);
    }

    private void report(final Location l) {
        final BDLocation b = new BDLocation();
        b.locType = LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // Android reports these coordinates in WGS84, and this stub copies them unchanged and only
        // labels them with option.coorType, unlike the Baidu SDK, which converts its fix into the
        // coordinate type set in the option.
        b.latitude = l.getLatitude();
        b.longitude = l.getLongitude();
        b.radius = l.getAccuracy();
        b.coorType = option.coorType;
        if (!option.needAddress || !Geocoder.isPresent()) {
            deliver(b);
            return;
        }
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(b.latitude, b.longitude, 1);
                    if (found != null && !found.isEmpty()) {
                        Address a = found.get(0);
                        b.province = a.getAdminArea();
                        b.city = a.getLocality();
                        b.district = a.getSubLocality();
                    }
                } catch (Exception ignored) { }
                deliver(b);
            }
        }, "LocationClient").start();
    }

    private void deliver(final BDLocation b) {
        if (b.coorType == null) b.coorType = option.coorType;
        main.post(new Runnable() {
            @Override public void run() {
                for (Object l : new ArrayList<>(listeners)) {
                    if (l instanceof BDLocationListener) ((BDLocationListener) l).onReceiveLocation(b);
                    else ((BDAbstractLocationListener) l).onReceiveLocation(b);
                }
            }
        });
    }
}
