/*
 * Exposes POI's split or frozen pane data read-only, passing each call to the wrapped POI object.
 */
package com.lanrobex.sdk.view.poi.hssf.util;

/**
 * The split or frozen panes of a sheet.
 */
public class PaneInformation {
	/**
	 * Set once at construction; a null pane makes every getter throw.
	 */
	private final org.apache.poi.hssf.util.PaneInformation poi;

	public PaneInformation(org.apache.poi.hssf.util.PaneInformation pane) {
		poi = pane;
	}

	public boolean isFreezePane() {
		return poi.isFreezePane();
	}

	public short getHorizontalSplitPosition() {
		return poi.getHorizontalSplitPosition();
	}

	public short getVerticalSplitPosition() {
		return poi.getVerticalSplitPosition();
	}

	public short getHorizontalSplitTopRow() {
		return poi.getHorizontalSplitTopRow();
	}

	public short getVerticalSplitLeftColumn() {
		return poi.getVerticalSplitLeftColumn();
	}

	public byte getActivePane() {
		return poi.getActivePane();
	}
}
