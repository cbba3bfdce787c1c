/*
 * Draws a plus-shaped outline inside the width-by-height frame inherited from ShapeGeometry, with
 * arm thickness set by adj. updateGuides turns adj and the frame size into coordinates kept in
 * fields. getTextRect and getPathList only read those fields, so updateGuides has to run after the
 * size is set and before either of them. The text area is the horizontal bar when the frame is
 * wider than tall, and the vertical bar otherwise.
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

public class Cross extends ShapeGeometry {

	/**
	 * Arm inset as a share of the shorter side in units of 1/100000; the default is 25000, and it
	 * is clamped to 0..50000 before use.
	 */
	private double adj;

	private double arm;

	private double armInsetX;

	private double armInsetY;

	private double leftArmX;

	private double rightArmX;

	private double topArmY;

	private double bottomArmY;

	public Cross() {

		this.adj = 25000;
	}

	public Cross(double adj) {
		this();
		this.adj = adj;
	}

	/**
	 * Only a Double under the key "adj" replaces the default. A missing key keeps 25000, and a
	 * value of another type fails the cast.
	 */
	public Cross(final Map attributes) {

		this.adj = 25000;
		Double value = (Double) attributes.get("adj");
		if (value != null)
			this.adj = value.doubleValue();
	}

	@Override
	public final void updateGuides() {
		double clampedAdj;
		if (this.adj < 0.0) {
			clampedAdj = 0.0;
		} else {
			clampedAdj = this.adj;
			if (this.adj > 50000.0) {
				clampedAdj = 50000.0;
			}
		}

		// Worked example: width 200, height 100 and adj 25000 give arm 25, armInsetX 175 and
		// armInsetY 75.
		arm = clampedAdj * Math.min(this.width, this.height) / 100000.0;
		armInsetX = this.width + 0.0 - arm;
		armInsetY = this.height + 0.0 - arm;
		// For that 200 by 100 frame widthExcess is 100, so the text rect spans 0..200 across and
		// 25..75 down. A square frame has widthExcess 0 and takes the vertical-bar branch.
		final double widthExcess = this.width + 0.0 - this.height;
		leftArmX = widthExcess > 0.0 ? 0.0 : arm;
		rightArmX = widthExcess > 0.0 ? this.width : armInsetX;
		topArmY = widthExcess > 0.0 ? arm : 0.0;
		bottomArmY = widthExcess > 0.0 ? armInsetY : this.height;
	}

	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int) leftArmX, (int) topArmY,
				(int) rightArmX, (int) bottomArmY);
	}

	@Override
	public final List getPathList() {
		List pathList = new ArrayList();
		PathBuilder path = new PathBuilder();

		path.add(new MoveTo(0.0, arm));
		path.add(new LineTo(arm, arm));
		path.add(new LineTo(arm, 0.0));
		path.add(new LineTo(armInsetX, 0.0));
		path.add(new LineTo(armInsetX, arm));
		path.add(new LineTo(this.width, arm));
		path.add(new LineTo(this.width, armInsetY));
		path.add(new LineTo(armInsetX, armInsetY));
		path.add(new LineTo(armInsetX, this.height));
		path.add(new LineTo(arm, this.height));
		path.add(new LineTo(arm, armInsetY));
		path.add(new LineTo(0.0, armInsetY));
		path.add(new ClosePath());

		pathList.add(path);
		return pathList;
	}
}
