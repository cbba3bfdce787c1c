/*
 * Describes a rectangle with one ArcTo at its top-right corner and square corners elsewhere. A
 * single adjustment, clamped to 0..50000 of the shorter side, sets the corner size. onSizeChanged
 * sets cornerRadius, rightEdge and insetX, which createShape and buildCommands read, so it must
 * run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: SnipSingleCornerRect
 * 
 */
public class SnipSingleCornerRect extends PathBase {
	private double adjustment = 16667d;

	public SnipSingleCornerRect(double adjustment) {
		this();
		this.adjustment = adjustment;
	}

	public SnipSingleCornerRect() {
	}

	/**
	 * Only "adj" is read. If it is absent the default stays, and a value that is not a Double
	 * throws ClassCastException.
	 */
	public SnipSingleCornerRect(Map inputs) {
		this();
		Double adj = (Double) inputs.get("adj");
		if (adj != null) {
			this.adjustment = adj;
		}

	}

	@Override
	public final Rect2 createShape() {
		// Only the right edge is pulled in. The other three sides use the full bounds.
		return new Rect2((int) 0, (int) 0, (int) insetX, (int) height);
	}

	@Override
	public final List buildCommands() {
		List shapePaths = new ArrayList<>();
		Path2 path2_0 = new Path2();
		path2_0.addCommand(new MoveTo(0d, 0d));
		path2_0.addCommand(new LineTo(rightEdge, 0d));
		path2_0.addCommand(new ArcTo(cornerRadius, cornerRadius,
				16200000d, 5400000d));
		path2_0.addCommand(new LineTo(width, height));
		path2_0.addCommand(new LineTo(0d, height));
		path2_0.addCommand(new ClosePath());
		shapePaths.add(path2_0);
		return shapePaths;
	}

	private double insetX;

	private double rightEdge;

	private double cornerRadius;

	@Override
	public final void onSizeChanged() {
		// 使用adj计算形状路径数据

		// 处理adj
		double adjustment2 = adjustment < 0 ? 0
				: adjustment > 50000 ? 50000 : adjustment;
		// With width 200, height 100 and the default 16667, cornerRadius is 16.667 and rightEdge
		// is 183.333.
		cornerRadius = Math.min(width, height) * adjustment2 / 100000;
		rightEdge = 0 + width - cornerRadius;

		// 计算内边距
		double xShift = cornerRadius * 29289 / 100000;
		insetX = 0 + width - xShift;
	}
}
