/*
 * Produces three path entries: a filled rectangle, an unfilled path anchored at x1, and an open
 * polyline through four adjusted points. The eight adjustments pair up as y and x fractions out of
 * 100000. onSizeChanged scales each pair by height and width into the point fields that
 * buildCommands reads, so it must run before the paths are built. None of the adjustments is
 * clamped, so the negative defaults put points left of the frame.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.model.Rect2;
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
 * Description: Frame2
 * 
 */
public class Frame2 extends PathBase {
	/**
	 * Odd-numbered adjustments feed y values scaled by height, and even-numbered ones feed x
	 * values scaled by width.
	 */
	private double adjustment1 = 18750d;
	private double adjustment2 = -8333d;
	private double adjustment3 = 18750d;
	private double adjustment4 = -16667d;
	private double adjustment5 = 100000d;
	private double adjustment6 = -16667d;
	private double adjustment7 = 112963d;
	private double adjustment8 = -8333d;

	public Frame2(double adjustment1, double adjustment2, double adjustment3,
			double adjustment4, double adjustment5, double adjustment6,
			double adjustment7, double adjustment8) {
		this();
		this.adjustment1 = adjustment1;
		this.adjustment2 = adjustment2;
		this.adjustment3 = adjustment3;
		this.adjustment4 = adjustment4;
		this.adjustment5 = adjustment5;
		this.adjustment6 = adjustment6;
		this.adjustment7 = adjustment7;
		this.adjustment8 = adjustment8;
	}

	public Frame2() {
	}

	/**
	 * The keys adj1 through adj8 are looked up one by one. Any key left out keeps its default, and
	 * a value that is not a Double throws ClassCastException on the cast.
	 */
	public Frame2(Map inputs) {
		this();
		Double adj1 = (Double) inputs.get("adj1");
		if (adj1 != null) {
			this.adjustment1 = adj1;
		}

		Double adj2 = (Double) inputs.get("adj2");
		if (adj2 != null) {
			this.adjustment2 = adj2;
		}

		Double adj3 = (Double) inputs.get("adj3");
		if (adj3 != null) {
			this.adjustment3 = adj3;
		}

		Double adj4 = (Double) inputs.get("adj4");
		if (adj4 != null) {
			this.adjustment4 = adj4;
		}

		Double adj5 = (Double) inputs.get("adj5");
		if (adj5 != null) {
			this.adjustment5 = adj5;
		}

		Double adj6 = (Double) inputs.get("adj6");
		if (adj6 != null) {
			this.adjustment6 = adj6;
		}

		Double adj7 = (Double) inputs.get("adj7");
		if (adj7 != null) {
			this.adjustment7 = adj7;
		}

		Double adj8 = (Double) inputs.get("adj8");
		if (adj8 != null) {
			this.adjustment8 = adj8;
		}

	}

	@Override
	public final Rect2 createShape() {
		// Spans the full size and does not depend on any adjustment.
		return new Rect2((int) 0, (int) 0, (int) width, (int) height);
	}

	@Override
	public final List buildCommands() {
		List shapePaths = new ArrayList<>();
		Path2 path2_0 = new Path2();

		// Extrusion and stroke are both off, so this entry contributes only its fill.
		path2_0.setExtrusionOk(false);
		path2_0.setStroke(false);
		path2_0.addCommand(new MoveTo(0d, 0d));
		path2_0.addCommand(new LineTo(width, 0d));
		path2_0.addCommand(new LineTo(width, height));
		path2_0.addCommand(new LineTo(0d, height));
		path2_0.addCommand(new ClosePath());
		shapePaths.add(path2_0);

		// Unfilled entry whose x comes from adjustment2. The default -8333 places it at -8.333
		// when width is 100.
		Path2 path2_1 = new Path2();

		path2_1.setExtrusionOk(false);
		path2_1.setFill(FillMode.None);
		path2_1.addCommand(new MoveTo(x1, 0d));
		path2_1.addCommand(new ClosePath());
		path2_1.addCommand(new LineTo(x1, height));
		shapePaths.add(path2_1);

		Path2 path2_2 = new Path2();

		path2_2.setExtrusionOk(false);
		path2_2.setFill(FillMode.None);
		// With width and height 100 and the defaults, the polyline runs through (-8.333, 18.75),
		// (-16.667, 18.75), (-16.667, 100) and (-8.333, 112.963). It is left open and unfilled.
		path2_2.addCommand(new MoveTo(x1, y1));
		path2_2.addCommand(new LineTo(x2, y2));
		path2_2.addCommand(new LineTo(x3, y3));
		path2_2.addCommand(new LineTo(x4, y4));
		shapePaths.add(path2_2);

		return shapePaths;
	}

	private double x2;

	private double y1;

	private double x1;

	private double y2;

	private double y4;

	private double x4;

	private double x3;

	private double y3;

	@Override
	public final void onSizeChanged() {
		// 使用adj计算形状路径数据

		y1 = height * adjustment1 / 100000;
		// There is no clamp, so negative adjustments yield negative x values. For example, 100 *
		// -8333 / 100000 = -8.333.
		x1 = width * adjustment2 / 100000;

		y2 = height * adjustment3 / 100000;
		x2 = width * adjustment4 / 100000;

		// The adjustment5 default of 100000 puts y3 exactly at height. The adjustment7 default of
		// 112963 puts y4 below the bottom edge.
		y3 = height * adjustment5 / 100000;
		x3 = width * adjustment6 / 100000;

		y4 = height * adjustment7 / 100000;
		x4 = width * adjustment8 / 100000;

	}
}
