package com.lanrobex.office.powerpoint.properties.ext;

/**
 * Kind of slide show: presented by a speaker, browsed in a window, or at a kiosk.
 */
public enum SlideShowEnum {
	Present,
	Browse,
	Kiosk
}
