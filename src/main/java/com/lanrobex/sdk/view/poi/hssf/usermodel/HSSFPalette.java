package com.lanrobex.sdk.view.poi.hssf.usermodel;

import com.lanrobex.sdk.view.poi.hssf.util.HSSFColor;

import java.util.HashMap;
import java.util.Map;

/**
 * The colour palette of a workbook, over POI's HSSF palette.
 */
public class HSSFPalette {
	private final org.apache.poi.hssf.usermodel.HSSFPalette poi;
	private final Map<Short, HSSFColor> colors = new HashMap<Short, HSSFColor>();

	HSSFPalette(org.apache.poi.hssf.usermodel.HSSFPalette palette) {
		poi = palette;
	}

	/** The colour at the index; AUTOMATIC for the automatic index, null for an unknown one. */
	public HSSFColor getColor(short index) {
		if (index == HSSFColor.AUTOMATIC.index)
			return HSSFColor.AUTOMATIC.getInstance();
		HSSFColor c = colors.get(index);
		if (c == null) {
			org.apache.poi.hssf.util.HSSFColor p = poi.getColor(index);
			if (p == null)
				return null;
			c = new HSSFColor(index, p.getTriplet());
			colors.put(index, c);
		}
		return c;
	}

	public void setColorAtIndex(short index, byte red, byte green, byte blue) {
		poi.setColorAtIndex(index, red, green, blue);
		colors.remove(index);
	}

	/** The index of the nearest palette colour. */
	public HSSFColor findSimilarColor(int red, int green, int blue) {
		org.apache.poi.hssf.util.HSSFColor p = poi.findSimilarColor(red, green, blue);
		return p == null ? null : getColor(p.getIndex());
	}
}
