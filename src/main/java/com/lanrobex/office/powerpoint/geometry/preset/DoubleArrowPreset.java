/*
 * Outlines a horizontal double-headed arrow whose shaft is crossed in the middle by a full-height
 * vertical bar. computeGuides clamps the four adjustments against the inherited width and height
 * and stores edge coordinates. getTextRect and getPathList read those coordinates, so
 * computeGuides must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DoubleArrowPreset extends ShapeGeometry {

	// =============================Fields===========================
	private double maxAdjustment1;
	private double maxAdjustment2;
	private double maxAdjustment3;
	private double maxAdjustment4;
	/**
	 * Adjustments are in 100000ths of the shorter side, except adjustment4, which scales the
	 * width.
	 */
	private double adjustment1 = 22500 + 2500;
	private double adjustment2 = 22500 + 2500;
	private double adjustment3 = 22500 + 2500;
	private double adjustment4 = 46250 + 1873;
	private double outerTopY;
	private double outerBottomY;
	private double innerTopY;
	private double innerBottomY;
	private double bodyRightX;
	private double bodyLeftX;
	private double insetX;
	private double rightInsetX;

	// ===========================Constructor========================
	public DoubleArrowPreset() {
		super();
	}

	public DoubleArrowPreset(double adj1, double adj2, double adj3, double adj4) {
		this();
		adjustment1 = adj1;
		adjustment2 = adj2;
		adjustment3 = adj3;
		adjustment4 = adj4;
	}

	public DoubleArrowPreset(Map adjustments) {
		this();
		Double temp = (Double) adjustments.get("adj1");
		if (temp != null) {
			adjustment1 = temp;
		}
		temp = (Double) adjustments.get("adj2");
		if (temp != null) {
			adjustment2 = temp;
		}
		temp = (Double) adjustments.get("adj3");
		if (temp != null) {
			adjustment3 = temp;
		}
		temp = (Double) adjustments.get("adj4");
		if (temp != null) {
			adjustment4 = temp;
		}
	}
	// =======================Methods&Functions=======================

	@Override
	public final void computeGuides() {

		// The limit keeps the heads' half-height, adj2 * min / 100000, within height / 2.
		maxAdjustment1 = 50000 * height / Math.min(width, height);
		double adj2;
		if (adjustment2 < 0) {
			adj2 = 0;

		} else if (adjustment2 > maxAdjustment1) {
			adj2 = maxAdjustment1;

		} else {
			adj2 = adjustment2;

		}

		// Capping adj1 at 2 * adj2 keeps the shaft (half-height adj1 * min / 200000) no taller
		// than the heads.
		maxAdjustment2 = 2 * adj2 * 1 / 1;
		double adj1;
		if (adjustment1 < 0) {
			adj1 = 0;

		} else if (adjustment1 > maxAdjustment2) {
			adj1 = maxAdjustment2;

		} else {
			adj1 = adjustment1;

		}

		// The limit keeps each head's inset within half the width.
		maxAdjustment3 = 50000 * width / Math.min(width, height);
		double adj3;
		if (adjustment3 < 0) {
			adj3 = 0;

		} else if (adjustment3 > maxAdjustment3) {
			adj3 = maxAdjustment3;

		} else {
			adj3 = adjustment3;

		}

		// The limit keeps the middle bar between the two head insets, and it never goes negative
		// because adj3 is already capped. Example: w = 200, h = 100, adj3 = 25000 gives 100000 -
		// 100 * 25000 / 100 = 75000.
		maxAdjustment4 = 100000 - Math.min(width, height) * adj3 / (width / 2.);
		double adj4;
		if (adjustment4 < 0) {
			adj4 = 0;

		} else if (adjustment4 > maxAdjustment4) {
			adj4 = maxAdjustment4;

		} else {
			adj4 = adjustment4;

		}

		// With w = 200, h = 100 and the defaults: outer edges at 25 and 75, shaft edges at 37.5
		// and 62.5.
		double outerHalfHeight = adj2 * Math.min(width, height) / 100000.;
		double innerHalfHeight = 1 * adj1 * Math.min(width, height) / 200000.;

		outerTopY = height / 2 + 0 - outerHalfHeight;
		innerTopY = height / 2 + 0 - innerHalfHeight;
		innerBottomY = height / 2 + innerHalfHeight - 0;
		outerBottomY = height / 2 + outerHalfHeight - 0;

		// In the example this is 25, giving a right inset of 175.
		insetX = Math.min(width, height) * adj3 / 100000;

		rightInsetX = width + 0 - insetX;

		// With adj4 = 48123 and w = 200 the bar's half-width is 48.123, so it spans 51.877 to
		// 148.123.
		double halfBodyWidth = adj4 * width / 200000.;

		bodyLeftX = width / 2 + 0 - halfBodyWidth;
		bodyRightX = width / 2 + halfBodyWidth - 0;

	}

	@Override
	public final Rect2 getTextRect() {
		// The text area is the middle bar at full height, truncated to int.
		return new Rect2((int) bodyLeftX, 0, (int) bodyRightX, (int) (height));
	}

	@Override
	public final List getPathList() {

		List list = new ArrayList();
		PathBuilder temp = new PathBuilder();
		// The outline runs clockwise from the left point, over the top of the bar to the right
		// point, and back along the bottom.
		temp.add(new MoveTo(0, height / 2));
		temp.add(new LineTo(insetX, outerTopY));
		temp.add(new LineTo(insetX, innerTopY));
		temp.add(new LineTo(bodyLeftX, innerTopY));
		temp.add(new LineTo(bodyLeftX, 0));
		temp.add(new LineTo(bodyRightX, 0));
		temp.add(new LineTo(bodyRightX, innerTopY));
		temp.add(new LineTo(rightInsetX, innerTopY));
		temp.add(new LineTo(rightInsetX, outerTopY));
		temp.add(new LineTo(width, height / 2));
		temp.add(new LineTo(rightInsetX, outerBottomY));
		temp.add(new LineTo(rightInsetX, innerBottomY));
		temp.add(new LineTo(bodyRightX, innerBottomY));
		temp.add(new LineTo(bodyRightX, height));
		temp.add(new LineTo(bodyLeftX, height));
		temp.add(new LineTo(bodyLeftX, innerBottomY));
		temp.add(new LineTo(insetX, innerBottomY));
		temp.add(new LineTo(insetX, outerBottomY));

		temp.add(new ClosePath());
		list.add(temp);
		return list;
	}

}
