/*
 * Outlines a horizontal shaft with triangular heads whose tips are at x = 0 and x = width on the
 * mid-height line, crossed by a vertical bar running the full height, as one closed polygon.
 * onSizeChanged clamps four adjust values, each bound depending on the one before, and stores edge
 * coordinates in fields. buildCommands and createShape read those fields, so onSizeChanged must
 * run before them.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CrossShape extends PathBase {
	/**
	 * Values are in 100000ths of the shorter side, except adjust4, which is in 100000ths of the
	 * width. adjust2 sets the head half-height, adjust1 the shaft thickness, adjust3 the head
	 * length and adjust4 the vertical bar width.
	 */
	private double adjust1 = 25000.0;
	private double adjust2 = 25000.0;
	private double adjust3 = 25000.0;
	private double adjust4 = 48123.0;
	private double innerLeft;
	private double innerTop;
	private double maxAdjust1;
	private double innerBottom;
	private double maxAdjust2;
	private double maxAdjust3;
	private double leftBarX;
	private double maxAdjust4;
	private double rightBarX;
	private double rightInnerX;
	private double rightInnerTop;
	private double rightInnerBottom;
	
	public CrossShape(final double one, final double a2, final double b1, final double b2) {
		this();
		this.adjust1 = one;
		this.adjust2 = a2;
		this.adjust3 = b1;
		this.adjust4 = b2;
	}
	
	public CrossShape() {
	}
	
	/**
	 * Keys "adj1" to "adj4". An absent key or a null value keeps the default, and a non-Double
	 * value throws ClassCastException.
	 */
	public CrossShape(final Map shapeAdjust) {
		this();
		Double d;
		if ((d = (Double) shapeAdjust.get("adj1")) != null) {
			this.adjust1 = (double)d;
		}
		if ((d = (Double) shapeAdjust.get("adj2")) != null) {
			this.adjust2 = (double)d;
		}
		if ((d = (Double) shapeAdjust.get("adj3")) != null) {
			this.adjust3 = (double)d;
		}
		if ((d = (Double) shapeAdjust.get("adj4")) != null) {
			this.adjust4 = (double)d;
		}
	}
	
	@Override
	public final Rect2 createShape() {
		// The rectangle spans the vertical bar's width over the full height, truncated to int.
		return new Rect2((int) this.leftBarX, 0, (int) this.rightBarX, (int) this.height);
	}
	
	@Override
	public final List buildCommands() {
		final List commandList = new ArrayList<>();

		Path2 workingPath = new Path2();
		{
			// Goes from the left tip along the upper edges (head base, shaft, over the vertical
			// bar) to the right tip, then back along the lower edges.
			workingPath.addCommand(new MoveTo(0.0, this.height / 2.0));
			workingPath.addCommand(new LineTo(this.innerLeft, this.innerBottom));
			workingPath.addCommand(new LineTo(this.innerLeft, this.innerTop));
			workingPath.addCommand(new LineTo(this.leftBarX, this.innerTop));
			workingPath.addCommand(new LineTo(this.leftBarX, 0.0));
			workingPath.addCommand(new LineTo(this.rightBarX, 0.0));
			workingPath.addCommand(new LineTo(this.rightBarX, this.innerTop));
			workingPath.addCommand(new LineTo(this.rightInnerX, this.innerTop));
			workingPath.addCommand(new LineTo(this.rightInnerX, this.innerBottom));
			workingPath.addCommand(new LineTo(this.width, this.height / 2.0));
			workingPath.addCommand(new LineTo(this.rightInnerX, this.rightInnerTop));
			workingPath.addCommand(new LineTo(this.rightInnerX, this.rightInnerBottom));
			workingPath.addCommand(new LineTo(this.rightBarX, this.rightInnerBottom));
			workingPath.addCommand(new LineTo(this.rightBarX, this.height));
			workingPath.addCommand(new LineTo(this.leftBarX, this.height));
			workingPath.addCommand(new LineTo(this.leftBarX, this.rightInnerBottom));
			workingPath.addCommand(new LineTo(this.innerLeft, this.rightInnerBottom));
			workingPath.addCommand(new LineTo(this.innerLeft, this.rightInnerTop));
			workingPath.addCommand(new ClosePath());
		}
		commandList.add(workingPath);
		
		return commandList;
	}
	
	@Override
	public final void onSizeChanged() {
		final double refAdj1 = 50000.0;
		// maxAdjust2 keeps b3 ≤ height/2. maxAdjust1 = 2·adj1 keeps b4 ≤ b3, so the shaft is no
		// thicker than the heads. maxAdjust3 keeps innerLeft ≤ width/2. maxAdjust4 keeps the bar
		// width, width·adj4/100000, within width − 2·innerLeft so it stays between the head bases.
		// adjust2 feeds adj1 and adjust1 feeds adj2.
		this.maxAdjust2 = refAdj1 * this.height / Math.min(this.width, this.height);
		double adj1;
		if (this.adjust2 < 0.0) {
			adj1 = 0.0;
		} else if (this.adjust2 > this.maxAdjust2) {
			adj1 = this.maxAdjust2;
		} else {
			adj1 = this.adjust2;
		}
		this.maxAdjust1 = adj1 * 2.0 / 1.0;
		double adj2;
		if (this.adjust1 < 0.0) {
			adj2 = 0.0;
		} else if (this.adjust1 > this.maxAdjust1) {
			adj2 = this.maxAdjust1;
		} else {
			adj2 = this.adjust1;
		}
		this.maxAdjust3 = refAdj1 * this.width / Math.min(this.width, this.height);
		double adj3;
		if (this.adjust3 < 0.0) {
			adj3 = 0.0;
		} else if (this.adjust3 > this.maxAdjust3) {
			adj3 = this.maxAdjust3;
		} else {
			adj3 = this.adjust3;
		}
		this.maxAdjust4 = 100000.0 - adj3 * Math.min(this.width, this.height) / (this.width / 2.0);
		double adj4;
		if (this.adjust4 < 0.0) {
			adj4 = 0.0;
		} else if (this.adjust4 > this.maxAdjust4) {
			adj4 = this.maxAdjust4;
		} else {
			adj4 = this.adjust4;
		}
		// With width 2000, height 1000 and the defaults: b3 = 250, b4 = 125, innerLeft = 250 and
		// maxAdjust4 = 75000. halfBar is 481.23, so the bar runs from 518.77 to 1481.23, and the
		// shaft edges sit at y = 375 and 625.
		final double b3 = Math.min(this.width, this.height) * adj1 / 100000.0;
		final double b4 = Math.min(this.width, this.height) * adj2 / 200000.0;
		this.innerBottom = this.height / 2.0 + 0.0 - b3;
		this.innerTop = this.height / 2.0 + 0.0 - b4;
		this.rightInnerBottom = this.height / 2.0 + b4 - 0.0;
		this.rightInnerTop = this.height / 2.0 + b3 - 0.0;
		this.innerLeft = Math.min(this.width, this.height) * adj3 / 100000.0;
		this.rightInnerX = this.width + 0.0 - this.innerLeft;
		final double halfBar = this.width * adj4 / 200000.0;
		this.leftBarX = this.width / 2.0 + 0.0 - halfBar;
		this.rightBarX = this.width / 2.0 + halfBar - 0.0;
	}
}
