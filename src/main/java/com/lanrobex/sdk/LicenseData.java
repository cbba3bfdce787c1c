/*
 * Process-wide store for one license byte array: the first setLicense call copies the bytes, and
 * later calls are ignored.
 */
package com.lanrobex.sdk;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

@Keep
@KeepName
public final class LicenseData {

	public static byte[] license = null;

	@Keep
	@KeepName
	public static void setLicense(byte[] lic) {
		// A null array throws NullPointerException here.
		setLicense(lic, 0, lic.length);
	}
	
	// Only the first license set is kept.
	@Keep
	@KeepName
	public static void setLicense(byte[] lic, int off, int len) {
		if (license == null) {
			license = new byte[len];
			System.arraycopy(lic, off, license, 0, len);
		}
	}
	
	@Keep
	@KeepName
	public static boolean hasLicense() {
		return license != null;
	}
}
