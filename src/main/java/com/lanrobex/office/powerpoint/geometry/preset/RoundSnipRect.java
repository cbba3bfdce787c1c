/*
 * Describes a rectangle with an ArcTo at each corner, sized by two adjustments clamped to 0..50000
 * of the shorter side. cornerX controls the top-left and top-right corners, and cornerY controls
 * the bottom two. onSizeChanged computes the corner sizes, edge positions and text insets, which
 * buildCommands and createShape read, so it must run first. Each inset is 29289/100000 of a corner
 * size.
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
 * Description: RoundSnipRect
 * 
 */
public class RoundSnipRect extends PathBase {
	private double adjustment1 = 16667d;
	private double adjustment2 = 0d;

	public RoundSnipRect(double adjustment1, double adjustment2) {
		this();
		this.adjustment1 = adjustment1;
		this.adjustment2 = adjustment2;
	}

	public RoundSnipRect() {
	}

	/**
	 * Each of "adj1" and "adj2" replaces its default only when present. A value that is not a
	 * Double throws ClassCastException.
	 */
	public RoundSnipRect(Map inputs) {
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
		return new Rect2((int) textInset, (int) offsetX, (int) rightInset,
				(int) bottomInset);
	}

	@Override
	public final List buildCommands() {
		List shapePaths = new ArrayList<>();
		Path2 path2_0 = new Path2();
		path2_0.addCommand(new MoveTo(cornerX, 0d));
		path2_0.addCommand(new LineTo(rightEdge, 0d));
		// The top arcs use cornerX for both radii, matching the straight edges that stop cornerX
		// short of each top corner. The bottom arcs use cornerY in the same way.
		path2_0.addCommand(new ArcTo(cornerX, cornerX, 16200000d,
				5400000d));
		path2_0.addCommand(new LineTo(width, bottomEdge));
		path2_0.addCommand(new ArcTo(cornerY, cornerY, 0d, 5400000d));
		path2_0.addCommand(new LineTo(cornerY, height));
		path2_0.addCommand(new ArcTo(cornerY, cornerY, 5400000d,
				5400000d));
		path2_0.addCommand(new LineTo(0d, cornerX));
		path2_0.addCommand(new ArcTo(cornerX, cornerX, 10800000d,
				5400000d));
		path2_0.addCommand(new ClosePath());
		shapePaths.add(path2_0);
		return shapePaths;
	}

	private double bottomInset;
	private double rightInset;
	private double textInset;

	private double cornerY;
	private double bottomEdge;
	private double cornerX;
	private double offsetX;
	private double rightEdge;

	@Override
	public final void onSizeChanged() {
		// 使用adj计算形状路径数据

		// 处理adj
		double adjustment3 = adjustment1 < 0 ? 0
				: adjustment1 > 50000 ? 50000 : adjustment1;
		double adjustment4 = adjustment2 < 0 ? 0
				: adjustment2 > 50000 ? 50000 : adjustment2;
		// With width 200, height 100 and the defaults, cornerX is 16.667, rightEdge is 183.333,
		// cornerY is 0 and bottomEdge is 100.
		cornerX = Math.min(width, height) * adjustment3 / 100000;
		rightEdge = 0 + width - cornerX;
		cornerY = Math.min(width, height) * adjustment4 / 100000;
		double widthCopy = width;
		double cornerYCopy = cornerY;
		bottomEdge = 0 + height - cornerY;

		// 计算内边距
		double cornerDiff = cornerX + 0 - cornerY;
		offsetX = cornerX * 29289 / 100000;
		double yShift = cornerY * 29289 / 100000;
		// Left and right take offsetX when cornerX is larger and yShift otherwise, while the top
		// always uses offsetX and the bottom always uses yShift. The defaults above give 4.882,
		// 195.118 and 100, so createShape returns Rect2(4, 4, 195, 100).
		textInset = cornerDiff > 0 ? offsetX : yShift;
		rightInset = 0 + width - textInset;
		bottomInset = 0 + height - yShift;
	}
}
