package com.lanrobex.office.powerpoint.model;

/**
 * Picture format of a blip.
 */
public enum BlipType {
	JPG,
	PNG,
	GIF,
	BMP,
	DIB,
	TIFF,
	PICT,
	EMF,
	WMF,
	UNKNOW
}
