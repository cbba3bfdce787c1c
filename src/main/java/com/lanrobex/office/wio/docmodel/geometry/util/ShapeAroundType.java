/*
 * Lists the ways a shape sits relative to text. Square, Tight and Through split text lines. Only
 * LineInTextBelow and FloatOverText are floatable and off the text layer.
 */
package com.lanrobex.office.wio.docmodel.geometry.util;

public enum ShapeAroundType {
	Inline(false, false, 0),// inline
	Square(true, false, 0),// inflatable
	Tight(true, false, 0), // inflatable
	Through(true, false, 0),// inflatable
	TopAndBottom(false, false, 0),// noflatable
	LineInTextBelow(false, true, -1),// flatable
	FloatOverText(false, true, 1), // flatable
	UnKnown(false, false, 0);

	private boolean splitLine;
	private boolean floatable;
	/**
	 * A value of -1 means below text, 1 means above and 0 means the text layer. The three
	 * predicates test only the sign, so exactly one holds per constant.
	 */
	private int layerLevel;

	ShapeAroundType(boolean splitLine, boolean floatable, int layerLevel) {
		this.splitLine = splitLine;
		this.floatable = floatable;
		this.layerLevel = layerLevel;
		if (this.splitLine) {
			floatable = true;
		}
	}

	ShapeAroundType() {
		splitLine = false;
		floatable = false;
		layerLevel = 0;
	}

	public boolean splitLine() {
		return splitLine;
	}

	public boolean floatable() {
		return floatable;
	}

	public int layerLevel() {
		return layerLevel;
	}

	public boolean aboveText() {
		if (layerLevel > 0)
			return true;
		return false;
	}

	public boolean belowText() {
		if (layerLevel < 0)
			return true;
		return false;
	}

	public boolean textLayer() {
		if (layerLevel == 0)
			return true;
		return false;
	}
}
