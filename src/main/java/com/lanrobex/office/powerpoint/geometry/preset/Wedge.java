/*
 * Builds four path entries within the shape bounds. They are: a filled, unstroked ellipse; two
 * full-sweep arcs filled with FillMode.DarkenLess; an unfilled cubic curve; and an unfilled,
 * stroked copy of the ellipse. onSizeChanged computes every coordinate from width and height as
 * fixed fractions. The single adjustment only moves the curve's points vertically. buildCommands
 * and createShape read the computed fields, so onSizeChanged must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.CubicBezierTo;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: Wedge
 * 
 */
public class Wedge extends PathBase {
	private double adjustment = 4653d;

	public Wedge(double adjustment) {
		this();
		this.adjustment = adjustment;
	}

	public Wedge() {
	}

	/**
	 * Only "adj" is read. When present it must be a Double or the cast throws ClassCastException.
	 */
	public Wedge(Map inputs) {
		this();
		Double adj = (Double) inputs.get("adj");
		if (adj != null) {
			this.adjustment = adj;
		}

	}

	@Override
	public final Rect2 createShape() {
		// Corners are the ellipse centre plus or minus each half-axis times cos or sin 45°. Width
		// 200 and height 100 give Rect2(29, 14, 170, 85).
		return new Rect2((int) innerLeft, (int) innerTop, (int) innerRight,
				(int) innerBottom);
	}

	@Override
	public final List buildCommands() {
		List shapePaths = new ArrayList<>();
		Path2 path2_0 = new Path2();

		path2_0.setExtrusionOk(false);
		path2_0.setStroke(false);
		// Starts at the left end of the horizontal diameter and sweeps the full 21600000,
		// beginning at half of it.
		path2_0.addCommand(new MoveTo(0d, height / 2));
		path2_0.addCommand(new ArcTo(width / 2, height / 2, 21600000d / 2d,
				21600000d));
		path2_0.addCommand(new ClosePath());
		shapePaths.add(path2_0);

		Path2 path2_1 = new Path2();

		path2_1.setExtrusionOk(false);
		path2_1.setFill(FillMode.DarkenLess);
		path2_1.addCommand(new MoveTo(arm1X, arm1Y));
		// Both arcs use the same radii. The second starts at arm3X on the same arm1Y row, so the
		// two sit side by side.
		path2_1.addCommand(new ArcTo(arm2X, arm2Y, 21600000d / 2d, 21600000d));
		path2_1.addCommand(new MoveTo(arm3X, arm1Y));
		path2_1.addCommand(new ArcTo(arm2X, arm2Y, 21600000d / 2d, 21600000d));
		shapePaths.add(path2_1);

		Path2 path2_2 = new Path2();

		path2_2.setExtrusionOk(false);
		path2_2.setFill(FillMode.None);
		path2_2.addCommand(new MoveTo(tipX, tipY));
		// The curve ends at the same height tipY where it began, with width / 2 and ctrlY as the
		// points between.
		path2_2.addCommand(new CubicBezierTo(width / 2, ctrlY, ctrlX, tipY));
		shapePaths.add(path2_2);

		Path2 path2_3 = new Path2();

		path2_3.setFill(FillMode.None);
		path2_3.addCommand(new MoveTo(0d, height / 2));
		path2_3.addCommand(new ArcTo(width / 2, height / 2,
				21600000d / 2d, 21600000d));
		path2_3.addCommand(new ClosePath());
		shapePaths.add(path2_3);

		return shapePaths;
	}

	private double innerBottom;
	private double innerRight;
	private double innerLeft;
	private double innerTop;

	private double arm3X;
	private double arm1Y;

	private double ctrlX;
	private double tipY;
	private double ctrlY;
	private double centerY;

	private double tipX;
	private double arm1X;
	private double arm2X;
	private double arm2Y;

	@Override
	public final void onSizeChanged() {
		// 使用adj计算形状路径数据

		// 处理adj
		double adjustment2 = adjustment < -4653d ? -4653d
				: adjustment > 4653d ? 4653d
						: adjustment;
		tipX = width * 4969 / 21699;
		arm1X = width * 6215 / 21600;
		arm3X = width * 13135 / 21600;
		ctrlX = width * 16640 / 21600;
		arm1Y = height * 7570 / 21600;
		// For height 100 and the default 4653, mouthY is 76.458 and mouthOffset is 4.653. That
		// gives tipY 71.805 and centerY 81.111; a negative adjustment swaps their order around
		// mouthY.
		double mouthY = height * 16515 / 21600;
		double mouthOffset = height * adjustment2 / 100000;
		tipY = mouthY + 0 - mouthOffset;
		centerY = mouthY + mouthOffset - 0;
		// ctrlOffset is twice mouthOffset, so ctrlY ends up four mouthOffsets below tipY. In the
		// example that is 90.417.
		double ctrlOffset = height * adjustment2 / 50000;
		ctrlY = centerY + ctrlOffset - 0;

		// 计算内边距
		double yShift = width / 2 * Math.cos(Math.toRadians(45.0));
		double xShift = height / 2 * Math.sin(Math.toRadians(45.0));
		innerLeft = 0d + width / 2 - yShift;
		innerRight = width / 2 + yShift - 0d;
		innerTop = 0d + height / 2 - xShift;
		innerBottom = height / 2 + xShift - 0d;
		// The arm arcs' radii are 1125/21600 of each side: 10.417 for width 200 and 5.208 for
		// height 100.
		arm2X = width * 1125 / 21600;
		arm2Y = height * 1125 / 21600;
	}
}
