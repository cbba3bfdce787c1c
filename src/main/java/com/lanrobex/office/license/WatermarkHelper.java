package com.lanrobex.office.license;

/**
 * The texts the views draw while no licence is valid: three lines at the top left and one in the
 * middle; the bottom line goes with a trademark style, which is never set.
 */
public enum WatermarkHelper {
	INSTANCE;

	public String getTop1() {
		return "Unlicensed document view";
	}

	public String getTop2() {
		return "No licence was accepted.";
	}

	public String getTop3() {
		return "Editing and copying are off.";
	}

	public String getMiddle() {
		return "UNLICENSED";
	}

	public String getBottom() {
		return "";
	}
}
