/*
 * Builds a ribbon-like shape scaled to the inherited width and height: a central panel between
 * centerLeft and centerRight that runs to the bottom edge, fold curves drawn with small elliptical
 * arcs beside it, and two side tails from the top edge down to tailTop, with V notches reaching
 * width/8 in from each outer edge at notchY. onSizeChanged clamps the two adjust values and fills
 * every coordinate field. buildCommands and createShape only read those fields, so they reflect
 * the latest onSizeChanged call and see zeros before the first one.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcBandGeometry extends PathBase {

	/**
	 * Defaults, read as fractions of 100000; onSizeChanged clamps copies of them, adj1 to 0..33333
	 * for all vertical band sizes and adj2 to 25000..75000 for the panel width, leaving these
	 * stored values as given.
	 */
	private double adj1 = 16667;
	private double adj2 = 50000;

	private double bandHeight;

	private double centerLeft;

	private double notchY;

	private double tailNotchX;

	private double centerRight;

	private double leftFoldStart;

	private double arcRadiusY;

	private double leftArcX;

	private double halfBandHeight;

	private double rightArcX;

	private double rightFoldStart;

	private double tailTop;

	private double bottomArcY;

	private double leftFoldX;

	private double rightFoldX;

	private double foldLineY;

	public ArcBandGeometry(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public ArcBandGeometry() {
	}

	/**
	 * An absent key or null value keeps the default, and a value that is not a Double fails the
	 * cast with ClassCastException.
	 */
	public ArcBandGeometry(Map globalAdjusts) {
		this();

		Double adj;
		adj = (Double) globalAdjusts.get("adj1");
		if (adj != null)
			this.adj1 = adj;

		adj = (Double) globalAdjusts.get("adj2");
		if (adj != null)
			this.adj2 = adj;
	}

	/**
	 * Text area is the panel below the top band, from (centerLeft, bandHeight) to (centerRight,
	 * height); the int casts truncate, so a bandHeight of 16.667 becomes 16.
	 */
	@Override
	public final RectF createShape() {
		return new RectF((int) centerLeft, (int) bandHeight, (int) centerRight, (int) height);
	}

	/**
	 * Three paths are returned in drawing order: the filled, unstroked body, the darkened folds,
	 * and an unfilled outline. The first and third repeat the same outline commands, so an edit to
	 * one needs the same edit in the other.
	 */
	@Override
	public final List buildCommands() {
		List<Path2> paths = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(leftFoldStart, 0));
		// Every arc uses radii width/32 and arcRadiusY; the width/32 gaps between leftFoldStart
		// and leftFoldX and between centerLeft and leftArcX, set in onSizeChanged, depend on that
		// radius.
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 16200000, 10800000));
		path.addCommand(new LineTo(leftArcX, halfBandHeight));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 16200000, -10800000));
		path.addCommand(new LineTo(rightArcX, bandHeight));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 5400000, -10800000));
		path.addCommand(new LineTo(rightFoldStart, halfBandHeight));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 5400000, 10800000));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(tailNotchX, notchY));
		path.addCommand(new LineTo(width, tailTop));
		path.addCommand(new LineTo(centerRight, tailTop));
		path.addCommand(new LineTo(centerRight, bottomArcY));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 0, 5400000));
		path.addCommand(new LineTo(leftArcX, height));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 5400000, 5400000));
		path.addCommand(new LineTo(centerLeft, tailTop));
		path.addCommand(new LineTo(0, tailTop));
		path.addCommand(new LineTo(width / 8.0, notchY));
		path.addCommand(new ClosePath());
		paths.add(path);

		// shaded folds of the band
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveTo(leftFoldX, arcRadiusY));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 0, 5400000));
		path.addCommand(new LineTo(leftArcX, halfBandHeight));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 16200000, -10800000));
		path.addCommand(new LineTo(leftFoldX, bandHeight));
		path.addCommand(new ClosePath());

		path.addCommand(new MoveTo(rightFoldX, arcRadiusY));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 10800000, -5400000));
		path.addCommand(new LineTo(rightArcX, halfBandHeight));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 16200000, 10800000));
		path.addCommand(new LineTo(rightFoldX, bandHeight));
		path.addCommand(new ClosePath());
		paths.add(path);

		// outline
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(leftFoldStart, 0));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 16200000, 10800000));
		path.addCommand(new LineTo(leftArcX, halfBandHeight));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 16200000, -10800000));
		path.addCommand(new LineTo(rightArcX, bandHeight));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 5400000, -10800000));
		path.addCommand(new LineTo(rightFoldStart, halfBandHeight));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 5400000, 10800000));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(tailNotchX, notchY));
		path.addCommand(new LineTo(width, tailTop));
		path.addCommand(new LineTo(centerRight, tailTop));
		path.addCommand(new LineTo(centerRight, bottomArcY));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 0, 5400000));
		path.addCommand(new LineTo(leftArcX, height));
		path.addCommand(new ArcTo(width / 32.0, arcRadiusY, 5400000, 5400000));
		path.addCommand(new LineTo(centerLeft, tailTop));
		path.addCommand(new LineTo(0, tailTop));
		path.addCommand(new LineTo(width / 8.0, notchY));
		path.addCommand(new ClosePath());
		// Open segments after the closed outline add the creases at leftFoldX, rightFoldX,
		// centerLeft and centerRight; they exist only in this unfilled path.
		path.addCommand(new MoveTo(leftFoldX, arcRadiusY));
		path.addCommand(new LineTo(leftFoldX, bandHeight));
		path.addCommand(new MoveTo(rightFoldX, bandHeight));
		path.addCommand(new LineTo(rightFoldX, arcRadiusY));
		path.addCommand(new MoveTo(centerLeft, tailTop));
		path.addCommand(new LineTo(centerLeft, foldLineY));
		path.addCommand(new MoveTo(centerRight, foldLineY));
		path.addCommand(new LineTo(centerRight, tailTop));
		paths.add(path);

		return paths;
	}

	/**
	 * Horizontal example with width 320 and adj2 50000: centerHalfWidth 80 gives centerLeft 80,
	 * centerRight 240, leftArcX 90, rightArcX 230, leftFoldX 120, rightFoldX 200, leftFoldStart
	 * 110, rightFoldStart 210 and tailNotchX 280.
	 */
	@Override
	public final void onSizeChanged() {
		double clampedAdj1 = adj1 < 0 ? 0 : (adj1 > 33333 ? 33333 : adj1);
		double clampedAdj2 = adj2 < 25000 ? 25000 : (adj2 > 75000 ? 75000 : adj2);

		tailNotchX = width + 0 - width / 8.0;
		double centerHalfWidth = width * clampedAdj2 / 200000;
		centerLeft = width / 2.0 + 0 - centerHalfWidth;
		centerRight = width / 2.0 + centerHalfWidth - 0;
		leftArcX = centerLeft + width / 32.0 - 0;
		rightArcX = centerRight + 0 - width / 32.0;
		leftFoldX = centerLeft + width / 8.0 - 0;
		rightFoldX = centerRight + 0 - width / 8.0;
		leftFoldStart = leftFoldX + 0 - width / 32.0;
		rightFoldStart = rightFoldX + width / 32.0 - 0;

		// Vertical example with height 100 and adj1 16667: bandHeight 16.667, halfBandHeight 8.33,
		// arcRadiusY 4.17, tailTop 83.33, notchY 41.67, bottomArcY 95.83 and foldLineY 12.5.
		halfBandHeight = height * clampedAdj1 / 200000;
		bandHeight = height * clampedAdj1 / 100000;
		tailTop = height + 0 - bandHeight;
		notchY = tailTop * 1 / 2;
		arcRadiusY = height * clampedAdj1 / 400000;
		bottomArcY = height + 0 - arcRadiusY;
		foldLineY = bandHeight + 0 - arcRadiusY;
	}
}
