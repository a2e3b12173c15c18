// Stand-in for AMap's SDK (not served in any version): only what this app calls.
package com.amap.api.services.poisearch;

/**
 * Only named by OnPoiSearchListener: the app asks for no POI details, so none is ever made.
 */
public class PoiItemDetail {
}
