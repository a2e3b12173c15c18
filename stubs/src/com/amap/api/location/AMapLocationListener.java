// Stand-in for AMap's SDK (not served in any version): only what this app calls.
package com.amap.api.location;

import android.location.LocationListener;

/**
 * Receives the fixes LocationManagerProxy hands on, each with the address of its nearest place.
 */
public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
