/*
 * Builds the outline of a rectangle whose top-right corner is cut off by one diagonal line, sized
 * from a single adjustment. onSizeChanged turns width, height and the adjustment into cutSize and
 * the coordinates derived from it. createShape and buildCommands read those fields, so
 * onSizeChanged must run first; until then every derived field is 0.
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

/**
 * Description: FoldedCornerRect
 * 
 */
public class FoldedCornerRect extends PathBase {
	private double adjustment = 16667d;

	public FoldedCornerRect(double adjustment) {
		this();
		this.adjustment = adjustment;
	}

	public FoldedCornerRect() {
	}

	/**
	 * Only the "adj" key is read. A missing key keeps the 16667 default, and a value that is not a
	 * Double throws ClassCastException on the cast.
	 */
	public FoldedCornerRect(Map inputs) {
		this();
		Double adj = (Double) inputs.get("adj");
		if (adj != null) {
			this.adjustment = adj;
		}

	}

	@Override
	public final Rect2 createShape() {
		// Each corner is truncated to int. With width 200, height 100 and the default adjustment
		// this gives Rect2(0, 8, 191, 100).
		return new Rect2((int) 0, (int) halfCut, (int) midX, (int) height);
	}

	@Override
	public final List buildCommands() {
		List shapePaths = new ArrayList<>();
		Path2 path2_0 = new Path2();
		path2_0.addCommand(new MoveTo(0d, 0d));
		path2_0.addCommand(new LineTo(rightEdge, 0d));
		path2_0.addCommand(new LineTo(width, cutSize));
		path2_0.addCommand(new LineTo(width, height));
		path2_0.addCommand(new LineTo(0d, height));
		path2_0.addCommand(new ClosePath());
		shapePaths.add(path2_0);
		return shapePaths;
	}

	private double midX;

	private double halfCut;

	private double rightEdge;

	private double cutSize;

	@Override
	public final void onSizeChanged() {
		// 使用adj计算形状路径数据

		// 处理adj
		double adjustment2 = adjustment < 0 ? 0
				: adjustment > 50000 ? 50000 : adjustment;
		// The adjustment is clamped to 0..50000 and then scaled by the shorter side, so the cut is
		// never more than half of that side. Width 200 and height 100 give 16.667; an adjustment
		// of 60000 is held to 50000, giving 50.
		cutSize = Math.min(width, height) * adjustment2 / 100000;
		rightEdge = 0 + width - cutSize;
		halfCut = cutSize * 1 / 2;
		midX = (rightEdge + width) / 2;
	}
}
