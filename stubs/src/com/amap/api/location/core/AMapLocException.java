// Stand-in for AMap's SDK (not served in any version): only what this app calls.
package com.amap.api.location.core;

/**
 * Why a fix failed; code 0 is no failure. The stand-in hands on platform fixes only, so its code
 * is always 0.
 */
public class AMapLocException extends Exception {

	public int getErrorCode() {
		return 0;
	}
}
