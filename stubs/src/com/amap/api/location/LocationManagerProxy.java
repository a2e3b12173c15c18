// Stand-in for AMap's SDK (not served in any version): only what this app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.amap.api.services.core.PlaceTable;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes fixes from the platform LocationManager and hands each on as an AMapLocation whose
 * address is that of the nearest place in the place table. The provider name the caller passes
 * ("lbs", AMap's network positioning) has no platform counterpart: the GPS provider is used when
 * GPS is enabled, else the network provider.
 */
public class LocationManagerProxy {

	private LocationManager locationManager;

	private boolean gpsEnable;

	// 每个监听对应的系统监听
	private Map<AMapLocationListener, LocationListener> listeners = new HashMap<AMapLocationListener, LocationListener>();

	private LocationManagerProxy(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	public void setGpsEnable(boolean enable) {
		gpsEnable = enable;
	}

	public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
		LocationListener platformListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				String address = PlaceTable.nearestAddress(location.getLatitude(), location.getLongitude());
				listener.onLocationChanged(new AMapLocation(location, address));
			}
		};
		removeUpdates(listener);
		listeners.put(listener, platformListener);
		locationManager.requestLocationUpdates(gpsEnable ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
				minTime, minDistance, platformListener);
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener platformListener = listeners.remove(listener);
		if (platformListener != null) {
			locationManager.removeUpdates(platformListener);
		}
	}

	public void destroy() {
		for (LocationListener platformListener : listeners.values()) {
			locationManager.removeUpdates(platformListener);
		}
		listeners.clear();
	}
}
