/*
 * Outlines a band along the top and left edges of the box, with each arm ending in a diagonal cut.
 * computeGuides clamps the raw adjustments and derives the corner coordinates; getPaths reads
 * them, so it must run first.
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

public class CornerTabGeometry extends ShapeGeometry {

	private double adjustment1 = 33333.0;
	private double adjustment2 = 33333.0;

	private double cutX;
	private double maxAdj1;
	private double cutSize;
	private double maxAdj2;

	private double midTopX;
	private double midCutX;
	private double cutHalf;
	private double midRightY;
	private double topRightX;
	private double bottomY;

	public CornerTabGeometry() {
	}

	public CornerTabGeometry(double xCoord, double yCoord) {
		this();
		adjustment1 = xCoord;
		adjustment2 = yCoord;
	}

	public CornerTabGeometry(Map adjustmentsMap) {
		this();
		Object tmp = (Double) adjustmentsMap.get("adj1");
		if (tmp != null) {
			adjustment1 = (Double) tmp;
		}
		tmp = (Double) adjustmentsMap.get("adj2");
		if (tmp != null) {
			adjustment2 = (Double) tmp;
		}
	}

	@Override
	public final void computeGuides() {
		double value, limit;
		// Limits cutSize to the width: on a 200 by 100 box, maxAdj2 is 200000, and the default
		// gives a cutSize of 33.333.
		maxAdj2 = 100000.0 * width / Math.min(width, height);
		if (adjustment2 < 0) {
			value = 0;
		} else if (adjustment2 > maxAdj2) {
			value = maxAdj2;
		} else {
			value = adjustment2;
		}

		cutSize = value * Math.min(width, height) / 100000;
		double cutHeight = height * cutSize / width;
		// Keeps cutX at or above bottomY. In that example, cutHeight is 16.667 and maxAdj1 is
		// 83333.
		maxAdj1 = (100000 * (height + 0 - cutHeight)) / Math.min(width, height);

		if (adjustment1 < 0) {
			limit = 0;
		} else if (adjustment1 > maxAdj1) {
			limit = maxAdj1;
		} else {
			limit = adjustment1;
		}

		cutX = limit * Math.min(width, height) / 100000;
		double cutWidth = cutX * width / height;
		// The example gives cutX 33.333, topRightX 133.333 and bottomY 83.333, so each arm's end
		// is a diagonal keeping the box's aspect ratio.
		topRightX = width + 0 - cutWidth;
		bottomY = height + 0 - cutSize * height / width;
		cutHalf = cutSize * 1.0 / 2.0;
		midRightY = (bottomY + height) / 2.0;
		midTopX = (topRightX + width) / 2.0;
		midCutX = cutX * 1.0 / 2.0;
	}

	@Override
	public final Rect2 getBounds() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	/**
	 * Six-point polygon: the top edge, the top arm's diagonal end, the inner corner at (cutSize,
	 * cutX), the left arm's diagonal end, and back to the origin.
	 */
	@Override
	public final List getPaths() {
		List paths = new ArrayList();
		PathBuilder path = new PathBuilder();
		path.add(new MoveTo(0, 0));
		path.add(new LineTo(width, 0));
		path.add(new LineTo(topRightX, cutX));
		path.add(new LineTo(cutSize, cutX));
		path.add(new LineTo(cutSize, bottomY));
		path.add(new LineTo(0, height));
		path.add(new ClosePath());
		paths.add(path);
		return paths;
	}
}
