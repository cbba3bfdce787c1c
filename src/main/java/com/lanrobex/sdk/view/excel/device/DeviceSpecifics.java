/*
 * Holds process-wide key codes for page down, page up and zoom, set per device type through
 * initDevice; -1 marks a code as unset.
 */
package com.lanrobex.sdk.view.excel.device;

import android.annotation.SuppressLint;

import com.lanrobex.office.env.SystemEnvironment;

public class DeviceSpecifics {

	public static final int DEVICE_GENERIC = 0;
	public static final int DEVICE_DELYCA = 1;

	public static int KEYCODE_PAGE_DOWN;
	public static int KEYCODE_PAGE_UP;

	/**
	 * 缩放按键
	 */
	public static int KEYCODE_ZOOM;

	static {
		// The Delyca setup runs first, but the three assignments below reset every code to -1, so
		// callers see -1 until they call initDevice again.
		initDevice(DEVICE_DELYCA);
		KEYCODE_PAGE_DOWN = -1;
		KEYCODE_PAGE_UP = -1;
		KEYCODE_ZOOM = -1;
	}

	private static void initGenericDevice() {

	}

	@SuppressLint("InlinedApi")
	private static void initDelycaDevice() {
		// 92 and 93 are Android's KeyEvent page-up and page-down codes; otherwise both stay -1.
		if (SystemEnvironment.requireSDK(9)) {
			KEYCODE_PAGE_DOWN = 93;
			KEYCODE_PAGE_UP = 92;
		} else {
			KEYCODE_PAGE_DOWN = -1;
			KEYCODE_PAGE_UP = -1;
		}
		KEYCODE_ZOOM = -1;
	}

	public static void initDevice(int deviceType) {
		switch (deviceType) {
		case DEVICE_DELYCA:
			initDelycaDevice();
			break;
		case DEVICE_GENERIC:
		// Unknown types fall through to the generic setup, which changes nothing.
		default:
			initGenericDevice();
		}
	}

}
