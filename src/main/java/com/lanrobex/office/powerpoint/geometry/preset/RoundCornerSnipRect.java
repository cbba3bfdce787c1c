/*
 * Builds an eight-point outline made of straight lines, controlled by two adjustments. Each is
 * clamped to 0..50000 and scaled by the shorter side, producing cutX and cutY. onSizeChanged fills
 * these, the coordinates derived from them and a text inset that is the same on all sides.
 * buildCommands and createShape read these fields, so onSizeChanged must run before either. With
 * the defaults cutX is 0, so the points it controls fall on the rectangle's corners.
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
 * Description: RoundCornerSnipRect
 * 
 */
public class RoundCornerSnipRect extends PathBase {
	private double adjustment1 = 0d;
	private double adjustment2 = 16667d;

	public RoundCornerSnipRect(double adjustment1, double adjustment2) {
		this();
		this.adjustment1 = adjustment1;
		this.adjustment2 = adjustment2;
	}

	public RoundCornerSnipRect() {
	}

	/**
	 * "adj1" and "adj2" are read independently. A missing key keeps that default, and a value that
	 * is not a Double throws ClassCastException.
	 */
	public RoundCornerSnipRect(Map inputs) {
		this();
		Double adj1 = (Double) inputs.get("adj1");
		if (adj1 != null) {
			this.adjustment1 = adj1;
		}

		Double adj2 = (Double) inputs.get("adj2");
		if (adj2 != null) {
			this.adjustment2 = adj2;
		}

	}

	@Override
	public final Rect2 createShape() {
		// Left and top share one inset, while right and bottom subtract that same inset from width
		// and height.
		return new Rect2((int) textInset, (int) textInset, (int) rightInset,
				(int) bottomInset);
	}

	@Override
	public final List buildCommands() {
		List shapePaths = new ArrayList<>();
		Path2 path2_0 = new Path2();
		path2_0.addCommand(new MoveTo(cutX, 0d));
		path2_0.addCommand(new LineTo(rightX, 0d));
		path2_0.addCommand(new LineTo(width, cutY));
		path2_0.addCommand(new LineTo(width, bottomY));
		path2_0.addCommand(new LineTo(bottomCutX, height));
		path2_0.addCommand(new LineTo(cutY, height));
		path2_0.addCommand(new LineTo(0d, leftCutY));
		path2_0.addCommand(new LineTo(0d, cutX));
		path2_0.addCommand(new ClosePath());
		shapePaths.add(path2_0);
		return shapePaths;
	}

	private double bottomInset;
	private double rightInset;
	private double textInset;

	private double cutX;
	private double bottomCutX;
	private double cutY;
	private double rightX;
	private double bottomY;
	private double leftCutY;

	@Override
	public final void onSizeChanged() {
		// 使用adj计算形状路径数据

		// 处理adj
		double adjustment3 = adjustment1 < 0 ? 0
				: adjustment1 > 50000 ? 50000 : adjustment1;
		double adjustment4 = adjustment2 < 0 ? 0
				: adjustment2 > 50000 ? 50000 : adjustment2;
		// With width 200, height 100 and the defaults, cutX is 0 and cutY is 16.667. That gives
		// rightX 183.333 and leftCutY 83.333.
		cutX = Math.min(width, height) * adjustment3 / 100000;
		bottomCutX = 0 + width - cutX;
		bottomY = 0 + height - cutX;

		cutY = Math.min(width, height) * adjustment4 / 100000;
		rightX = 0 + width - cutY;
		leftCutY = 0 + height - cutY;

		// 计算内边距
		double yShift = 0 + cutX - cutY > 0 ? cutX : cutY;
		yShift = yShift * 1 / 2;
		textInset = yShift;
		rightInset = 0 + width - yShift;
		bottomInset = 0 + height - yShift;
	}
}
