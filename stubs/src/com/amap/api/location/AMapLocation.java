// Stand-in for AMap's SDK (not served in any version): only what this app calls.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

/**
 * A platform fix plus the address of the place nearest to it (see PlaceTable).
 */
public class AMapLocation extends Location {

	private String address;

	AMapLocation(Location location, String address) {
		super(location);
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public AMapLocException getAMapException() {
		return new AMapLocException();
	}
}
