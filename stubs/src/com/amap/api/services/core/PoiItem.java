// Stand-in for AMap's SDK (not served in any version): only what this app calls.
package com.amap.api.services.core;

/**
 * A place found by PoiSearch; the app reads only its coordinates.
 */
public class PoiItem {

	private LatLonPoint latLonPoint;

	public PoiItem(LatLonPoint latLonPoint) {
		this.latLonPoint = latLonPoint;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}
}
