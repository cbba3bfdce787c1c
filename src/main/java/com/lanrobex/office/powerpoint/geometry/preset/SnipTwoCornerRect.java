/*
 * Describes a rectangle with an ArcTo at every corner, driven by two adjustments clamped to
 * 0..50000 of the shorter side. topCut sizes the top-left and bottom-right corners, and sideCut
 * sizes the top-right and bottom-left ones, so diagonal corners match. onSizeChanged computes
 * these sizes, the edge positions and one inset applied to all four sides. buildCommands and
 * createShape read those fields, so onSizeChanged must run first.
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
 * Description: SnipTwoCornerRect
 * 
 */
public class SnipTwoCornerRect extends PathBase {
	private double adjustment1 = 16667d;
	private double adjustment2 = 0d;

	public SnipTwoCornerRect(double adjustment1, double adjustment2) {
		this();
		this.adjustment1 = adjustment1;
		this.adjustment2 = adjustment2;
	}

	public SnipTwoCornerRect() {
	}

	/**
	 * Each key replaces its default only when present. A value that is not a Double throws
	 * ClassCastException.
	 */
	public SnipTwoCornerRect(Map inputs) {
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
		return new Rect2((int) textInset, (int) textInset, (int) rightInset,
				(int) bottomInset);
	}

	@Override
	public final List buildCommands() {
		List shapePaths = new ArrayList<>();
		Path2 path2_0 = new Path2();
		path2_0.addCommand(new MoveTo(topCut, 0d));
		path2_0.addCommand(new LineTo(topRight, 0d));
		path2_0.addCommand(new ArcTo(sideCut, sideCut, 16200000d,
				5400000d));
		path2_0.addCommand(new LineTo(width, bottomCut));
		// The bottom-right arc uses topCut, pairing it with the top-left corner rather than with
		// the top-right one.
		path2_0.addCommand(new ArcTo(topCut, topCut, 0d, 5400000d));
		path2_0.addCommand(new LineTo(sideCut, height));
		path2_0.addCommand(new ArcTo(sideCut, sideCut, 5400000d,
				5400000d));
		path2_0.addCommand(new LineTo(0d, topCut));
		path2_0.addCommand(new ArcTo(topCut, topCut, 10800000d,
				5400000d));
		path2_0.addCommand(new ClosePath());
		shapePaths.add(path2_0);
		return shapePaths;
	}

	private double bottomInset;
	private double rightInset;
	private double textInset;

	private double topRight;
	private double topCut;
	private double sideCut;
	private double bottomCut;

	@Override
	public final void onSizeChanged() {
		// 使用adj计算形状路径数据

		// 处理adj
		double adjustment3 = adjustment1 < 0 ? 0
				: adjustment1 > 50000 ? 50000 : adjustment1;
		double adjustment4 = adjustment2 < 0 ? 0
				: adjustment2 > 50000 ? 50000 : adjustment2;
		// With width 200, height 100 and the defaults, topCut is 16.667, bottomCut is 83.333,
		// sideCut is 0 and topRight is 200.
		topCut = Math.min(width, height) * adjustment3 / 100000;
		bottomCut = 0 + height - topCut;
		sideCut = Math.min(width, height) * adjustment4 / 100000;
		topRight = 0 + width - sideCut;
		double heightCopy = height;
		double sideCutCopy = sideCut;

		// 计算内边距
		double yShift = topCut * 29289 / 100000;
		double xShift = sideCut * 29289 / 100000;
		// Keeps the larger of the two shifts (xShift on a tie). The defaults give 4.882, so
		// createShape returns Rect2(4, 4, 195, 95).
		yShift = yShift + 0 - xShift > 0 ? yShift : xShift;
		textInset = yShift;
		rightInset = 0 + width - yShift;
		bottomInset = 0 + height - yShift;
	}
}
