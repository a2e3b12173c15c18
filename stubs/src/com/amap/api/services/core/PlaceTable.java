// Stand-in for AMap's SDK (not served in any version): the place table behind the location and
// POI stand-ins, not a part of AMap's own API.
package com.amap.api.services.core;

import android.location.Location;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The places of stubs/places.txt, read from the working directory (the project root) on each
 * use: one place a line, "name,address,latitude,longitude"; lines starting with # are comments.
 */
public final class PlaceTable {

	public static final String FILE = "stubs/places.txt";

	private PlaceTable() {
	}

	/**
	 * The places whose name or address contains the keyword, in the table's order.
	 */
	public static ArrayList<PoiItem> search(String keyword) {
		ArrayList<PoiItem> items = new ArrayList<PoiItem>();
		for (String[] place : read()) {
			if (place[0].contains(keyword) || place[1].contains(keyword)) {
				items.add(new PoiItem(new LatLonPoint(Double.parseDouble(place[2]), Double.parseDouble(place[3]))));
			}
		}
		return items;
	}

	/**
	 * The address of the place nearest to the point; null when the table is empty.
	 */
	public static String nearestAddress(double latitude, double longitude) {
		String address = null;
		float nearest = Float.MAX_VALUE;
		float[] distance = new float[1];
		for (String[] place : read()) {
			Location.distanceBetween(latitude, longitude, Double.parseDouble(place[2]), Double.parseDouble(place[3]), distance);
			if (distance[0] < nearest) {
				nearest = distance[0];
				address = place[1];
			}
		}
		return address;
	}

	private static List<String[]> read() {
		List<String[]> places = new ArrayList<String[]>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(FILE), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					if (line.length() > 0 && !line.startsWith("#")) {
						places.add(line.split(","));
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("AMap stand-in: cannot read " + FILE, e);
		}
		return places;
	}
}
