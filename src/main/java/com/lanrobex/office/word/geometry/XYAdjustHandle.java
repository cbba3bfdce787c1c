package com.lanrobex.office.word.geometry;

/**
 * Adjust handle moving along x and/or y. Each limit stays null until its setter is called, and
 * null means not given.
 */
public class XYAdjustHandle extends AdjustHandle {
	private Double refX;
	private Double minX;
	private Double maxX;
	private Double refY;
	private Double minY;
	private Double maxY;

	public XYAdjustHandle(double x, double y) {
		super(x, y);
	}

	public void setRefX(double refX) {
		this.refX = refX;
	}

	public void setMinX(double minX) {
		this.minX = minX;
	}

	public void setMaxX(double maxX) {
		this.maxX = maxX;
	}

	public void setRefY(double refY) {
		this.refY = refY;
	}

	public void setMinY(double minY) {
		this.minY = minY;
	}

	public void setMaxY(double maxY) {
		this.maxY = maxY;
	}
}
