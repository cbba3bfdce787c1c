/*
 * Describes a rectangle whose corners are drawn with ArcTo segments of vertical radius
 * cornerRadius. The same commands are emitted twice: once as a filled, unstroked, closed path, and
 * once unfilled and without ClosePath as the outline. onSizeChanged derives cornerRadius,
 * bottomEdge and the text insets from the size and the adjustment. buildCommands and createShape
 * read those fields, so onSizeChanged must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: Plaque
 * 
 */
public class Plaque extends PathBase {
	private double adjustment = 8333d;

	public Plaque(double adjustment) {
		this();
		this.adjustment = adjustment;
	}

	public Plaque() {
	}

	public Plaque(Map inputs) {
		this();
		Double adj = (Double) inputs.get("adj");
		if (adj != null) {
			this.adjustment = adj;
		}

	}

	@Override
	public final Rect2 createShape() {
		return new Rect2((int) 0, (int) insetTop, (int) insetRight,
				(int) insetBottom);
	}

	@Override
	public final List buildCommands() {
		List shapePaths = new ArrayList<>();
		Path2 path2_0 = new Path2();

		path2_0.setExtrusionOk(false);
		path2_0.setStroke(false);
		path2_0.addCommand(new MoveTo(0d, 0d));
		path2_0.addCommand(new ArcTo(width, cornerRadius, 16200000d,
				5400000d));
		path2_0.addCommand(new LineTo(width, bottomEdge));
		path2_0.addCommand(new ArcTo(width, cornerRadius, 0d, 5400000d));
		path2_0.addCommand(new ClosePath());
		shapePaths.add(path2_0);

		// Repeats the first entry's commands but with no fill and no ClosePath, so only the
		// outline is stroked from it.
		Path2 path2_1 = new Path2();

		path2_1.setFill(FillMode.None);
		path2_1.addCommand(new MoveTo(0d, 0d));
		path2_1.addCommand(new ArcTo(width, cornerRadius, 16200000d,
				5400000d));
		path2_1.addCommand(new LineTo(width, bottomEdge));
		path2_1.addCommand(new ArcTo(width, cornerRadius, 0d, 5400000d));
		shapePaths.add(path2_1);

		return shapePaths;
	}

	private double maxAdjustment;

	private double insetTop;
	private double insetRight;
	private double insetBottom;

	private double cornerRadius;
	private double bottomEdge;

	@Override
	public final void onSizeChanged() {
		// Upper bound for the clamp below. It is 50000 when height is the shorter side and grows
		// when width is shorter: width 200 and height 100 give 50000, while width 50 and height
		// 100 give 100000.
		maxAdjustment = 50000 * height / Math.min(width, height);

		// 使用adj计算形状路径数据

		// 处理adj
		double adjustment2 = adjustment < 0 ? 0
				: adjustment > maxAdjustment ? maxAdjustment : adjustment;

		// With width 200, height 100 and the default 8333, cornerRadius is 8.333 and bottomEdge is
		// 91.667.
		cornerRadius = Math.min(width, height) * adjustment2 / 100000;
		bottomEdge = 0 + height - cornerRadius;

		// 计算内边距
		double xShift = width * Math.cos(Math.toRadians(45.0));
		// With cornerRadius 8.333, yShift is 5.893, which makes insetTop 2.44 and insetBottom
		// 97.56. insetRight is width times cos 45°, which is 141.42 for width 200.
		double yShift = cornerRadius * Math.sin(Math.toRadians(45.0));
		insetTop = 0 + cornerRadius - yShift;
		insetRight = 0 + xShift - 0;
		insetBottom = 0 + height + yShift - cornerRadius;
	}
}
