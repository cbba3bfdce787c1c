package com.lanrobex.office.powerpoint.extractor.ppt.util;

/**
 * Array helpers (arrayMoveWithin moves a run of elements inside one array); Apache POI's ArrayUtil.
 */
public class ArrayUtil extends org.apache.poi.util.ArrayUtil {

	private ArrayUtil() {
	}
}
