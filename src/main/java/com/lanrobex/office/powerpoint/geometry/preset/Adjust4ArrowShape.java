/*
 * Builds a single closed 18-point outline: an arrowhead at top centre and one at bottom centre,
 * each joined by a shaft to a full-width horizontal band across the middle, all set by four
 * adjustments in 100000ths. onSizeChanged clamps each adjustment against limits derived from the
 * earlier ones, then stores the x and y coordinates in fields. buildCommands traces those
 * coordinates, and createShape returns the band. Both read only what onSizeChanged stored, so it
 * must run once width and height are set and before them.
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

public class Adjust4ArrowShape extends PathBase
{
	private double leftX;
	private double innerLeftX;
	private double rightX;
	private double innerRightX;
	private double topY;
	private double bottomY;
	private double adjust1Max;
	private double adjust2Max;
	private double adjust3Max;
	private double adjust4Max;
	/**
	 * Top and bottom of the middle band. Besides shaping the outline, they bound the text
	 * rectangle.
	 */
	private double upperY, lowerY;

	/**
	 * Raw adjustments in 100000ths. onSizeChanged clamps local copies only, so these keep the
	 * values as given.
	 */
	private double adjustment1 = 25000;
	private double adjustment2 = 25000;
	private double adjustment3 = 25000;
	private double adjustment4 = 48123;

	public Adjust4ArrowShape(double adjust1, double adjust2, double adjust3, double adjust4)
	{
		this();
		this.adjustment1 = adjust1;
		this.adjustment2 = adjust2;
		this.adjustment3 = adjust3;
		this.adjustment4 = adjust4;
	}

	public Adjust4ArrowShape()
	{

	}

	/**
	 * A missing "adj1" to "adj4" key keeps its default, and a value that is not a Double throws
	 * ClassCastException at the cast.
	 */
	public Adjust4ArrowShape(Map editAttrs)
	{
		this();
		Double d;
		if ((d = (Double) editAttrs.get("adj1")) != null)
			adjustment1 = d;
		if ((d = (Double) editAttrs.get("adj2")) != null)
			adjustment2 = d;
		if ((d = (Double) editAttrs.get("adj3")) != null)
			adjustment3 = d;
		if ((d = (Double) editAttrs.get("adj4")) != null)
			adjustment4 = d;
		
	}
	@Override
	public final Rect2 createShape()
	{
		// The band between upperY and lowerY, spanning the full width, with each value truncated
		// to int.
		return new Rect2(0, (int)upperY, (int)width, (int)lowerY);
	}

	@Override
	public final List buildCommands()
	{
		final List<Path2> results = new ArrayList<Path2>();
		final Path2 path = new Path2();
		
		// Starts at the band's top-left corner and climbs the left shaft edge. It rounds the top
		// head through (width/2, 0), returns to the band's right end, then mirrors the same steps
		// through the bottom head.
		path.addCommand(new MoveTo(0, upperY));
		path.addCommand(new LineTo(leftX, upperY));
		path.addCommand(new LineTo(leftX, topY));
		path.addCommand(new LineTo(innerLeftX, topY));
		path.addCommand(new LineTo(width/2, 0));
		path.addCommand(new LineTo(innerRightX, topY));
		path.addCommand(new LineTo(rightX, topY));
		path.addCommand(new LineTo(rightX, upperY));
		path.addCommand(new LineTo(width, upperY));
		path.addCommand(new LineTo(width, lowerY));
		path.addCommand(new LineTo(rightX, lowerY));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(innerRightX, bottomY));
		path.addCommand(new LineTo(width/2, height));
		path.addCommand(new LineTo(innerLeftX, bottomY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new LineTo(leftX, lowerY));
		path.addCommand(new LineTo(0, lowerY));
		path.addCommand(new ClosePath());
		results.add(path);
		

		return results;
	}

	@Override
	public final void onSizeChanged()
	{
		// adjust2Max = 50000 * w / min(w, h)
		adjust2Max = (50000d * width) / Math.min(width, height);
		// a2 = min(max(adjustment2, 0), adj2max)
		double a2 = adjustment2 < 0 ? 0 : (adjustment2 > adjust2Max ? adjust2Max : adjustment2);
		// adjust1Max = 2 * a2 (ratio is 1)
		adjust1Max = a2 * 2 / 1;
		// a1 = min(max(adjustment1, 0), adj1Max)
		double a1 = adjustment1 < 0 ? 0 : (adjustment1 > adjust1Max ? adjust1Max : adjustment1);

		// adjust3Max = 50000 * h / Min(w, h)
		adjust3Max = (50000d * height) / Math.min(width, height);
		// a3 = min(max(adjustment3, 0), adj3Max)
		double a3 = adjustment3 < 0 ? 0 : (adjustment3 > adjust3Max ? adjust3Max : adjustment3);
		// adjust4Max = 100000 - a3 * min(w, h) / (h/2)
		adjust4Max = 100000 - a3 * Math.min(width, height) / (height/2);
		// a4 = min(max(adjustment4, 0), adj4Max)
		double a4 = adjustment4 < 0 ? 0 : (adjustment4 > adjust4Max ? adjust4Max : adjustment4);
		
		//read adjusted values.
		// arrowheadWidth = min(w, h) * a2 / 100000
		double arrowheadWidth = Math.min(width, height) * a2 / 100000;
		// dx2 = min(w, h) * a1 / 200000
		double dx2 = Math.min(width, height) * a1 / 200000;

		// dy2 = h * a4 / 200000
		double dy2 = height * a4 / 200000;
		
		//calculate coordinates
		
		// x4 = l + w/2 + dx2
		// x3 = x4 - arrowheadWidth
		// x2 = l + w/2 - dx2
		// x1 = l + w/2 - arrowheadWidth
		
		// y2 = t + dy1
		// y3 = b - dy1
		// y1 = t + h/2 - dy2
		// y4 = t + h/2 + dy2

		innerLeftX = 0.0f + width / 2 - arrowheadWidth;
		// a1 is capped at 2 * a2, so dx2 never exceeds arrowheadWidth and the shaft edges leftX
		// and rightX stay between the head corners. Example at width 200, height 100 with the
		// defaults: arrowheadWidth is 25 and dx2 is 12.5, giving innerLeftX 75, leftX 87.5, rightX
		// 112.5 and innerRightX 125.
		leftX = 0.0f + width / 2 - dx2;
		rightX = 0.0f + width / 2 + dx2;
		innerRightX = 0.0f + width / 2 + arrowheadWidth;
		
		// a3 is capped at 50000 * h / min(w, h), so topY is at most height / 2. In the example
		// topY is 25 and bottomY is 75.
		topY = Math.min(width, height) * a3 / 100000;
		bottomY = 0.0f + height - topY;
		// adjust4Max works out to 100000 - 200000 * topY / h, so dy2 is at most height / 2 - topY
		// and the band never crosses a head base. The limit is never negative, because topY is at
		// most height / 2. In the example adjust4Max is 50000 and the 48123 default is kept, so
		// dy2 is about 24.06 and upperY and lowerY are about 25.94 and 74.06.
		upperY  = 0.0f + height/2 - dy2;
		lowerY = 0.0f + height/2 + dy2;
	}
}
