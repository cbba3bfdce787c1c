/*
 * Base of the view's drawing shapes. It holds a parent fixed at construction, null for top-level
 * shapes, and an anchor that can be replaced.
 */
package com.lanrobex.sdk.view.poi.hssf.usermodel;

/**
 * A shape of a sheet's drawing.
 */
public abstract class HSSFShape {
	private final HSSFShape parent;
	private HSSFAnchor anchor;

	public HSSFShape(HSSFShape parent, HSSFAnchor anchor) {
		this.parent = parent;
		this.anchor = anchor;
	}

	public HSSFShape getParent() {
		return parent;
	}

	public HSSFAnchor getAnchor() {
		return anchor;
	}

	public void setAnchor(HSSFAnchor anchor) {
		this.anchor = anchor;
	}
}
