// Stand-in for AMap's SDK (not served in any version): only what this app calls.
package com.amap.api.services.core;

public class LatLonPoint {

	private double latitude;

	private double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
