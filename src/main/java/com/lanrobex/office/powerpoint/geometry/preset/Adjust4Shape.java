/*
 * Builds one closed outline: an arrowhead at top centre on a shaft rising from a full-width box
 * along the bottom edge, set by four adjustments in 100000ths. onSizeChanged clamps each
 * adjustment against limits built from the earlier ones and stores the coordinates. buildCommands
 * traces them into one path, and createShape returns the box. Both read those fields, so
 * onSizeChanged must run after width and height are set.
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

public class Adjust4Shape extends PathBase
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
	 * Raw adjustments in 100000ths, left unchanged by the clamping in onSizeChanged.
	 */
	private double adjustment1 = 25000;
	private double adjustment2 = 25000;
	private double adjustment3 = 25000;
	private double adjustment4 = 64977;

	public Adjust4Shape(double adjust1, double adjust2, double adjust3, double adjust4)
	{
		this();
		this.adjustment1 = adjust1;
		this.adjustment2 = adjust2;
		this.adjustment3 = adjust3;
		this.adjustment4 = adjust4;
	}

	public Adjust4Shape()
	{

	}

	/**
	 * A missing "adj1" to "adj4" key keeps its default, and a value that is not a Double throws
	 * ClassCastException.
	 */
	public Adjust4Shape(Map editAttrs)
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
		// The box from bottomY down to the bottom edge at full width, with each value truncated to
		// int. In the example below that is (0, 35, 200, 100).
		return new Rect2(0, (int)bottomY, (int)width, (int)height);
	}

	@Override
	public final List buildCommands()
	{
		final List<Path2> results = new ArrayList<Path2>();
		final Path2 path = new Path2();
		
		// Starts at the box's top-left corner, climbs the shaft's left edge and rounds the head
		// through the apex at (width/2, 0). It then comes down the right edge and closes along the
		// box's bottom.
		path.addCommand(new MoveTo(0, bottomY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new LineTo(leftX, topY));
		path.addCommand(new LineTo(innerLeftX, topY));
		path.addCommand(new LineTo(width/2, 0));
		path.addCommand(new LineTo(innerRightX, topY));
		path.addCommand(new LineTo(rightX, topY));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(width, bottomY));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		results.add(path);
		

		return results;
	}

	@Override
	public final void onSizeChanged()
	{
		// adjust2Max = 50000 * w / min(w, h)
		adjust2Max = (50000d * width) / Math.min(width, height);
		// a2 = min(max(adjustment2, 0), adjust2Max)
		double a2 = adjustment2 < 0 ? 0 : (adjustment2 > adjust2Max ? adjust2Max : adjustment2);
		// adjust1Max = 2 * a2 (ratio is 1)
		adjust1Max = a2 * 2 / 1;
		// a1 = min(max(adjustment1, 0), adjust1Max)
		double a1 = adjustment1 < 0 ? 0 : (adjustment1 > adjust1Max ? adjust1Max : adjustment1);

		// adjust3Max = 100000 * h / min(w, h)
		adjust3Max = (100000d * height) / Math.min(width, height);
		// a3 = min(max(adjustment3, 0), adjust3Max)
		double a3 = adjustment3 < 0 ? 0 : (adjustment3 > adjust3Max ? adjust3Max : adjustment3);
		// adjust4Max = 100000 - a3 * min(w, h) / h
		adjust4Max = 100000 - a3 * Math.min(width, height) / height;
		// a4 = min(max(adjustment4, 0), adjust4Max)
		double a4 = adjustment4 < 0 ? 0 : (adjustment4 > adjust4Max ? adjust4Max : adjustment4);
		
		//read adjusted values.
		//arrowheadWidth = min(w, h) * a2 / 100000
		double arrowheadWidth = Math.min(width, height) * a2 / 100000;
		//dx2 = min(w, h) * a1 / 200000
		double dx2 = Math.min(width, height) * a1 / 200000;

		//dy2 = h * a4 / 100000
		double dy2 = height * a4 / 100000;
		
		//calculate coordinates
		innerLeftX = 0.0f + width / 2 - arrowheadWidth;
		// a1 is at most 2 * a2, so dx2 never exceeds arrowheadWidth and the shaft stays inside the
		// head base. Example at width 200, height 100 with the defaults: arrowheadWidth is 25 and
		// dx2 is 12.5, so innerLeftX is 75, leftX 87.5, rightX 112.5 and innerRightX 125.
		leftX = 0.0f + width / 2 - dx2;
		rightX = 0.0f + width / 2 + dx2;
		innerRightX = 0.0f + width / 2 + arrowheadWidth;
		
		// a3 is capped at 100000 * h / min(w, h), so topY is at most height. In the example topY
		// is 25.
		topY = Math.min(width, height) * a3 / 100000;
		// adjust4Max equals 100000 - 100000 * topY / h, so dy2 is at most height - topY and
		// bottomY is never smaller than topY: the box never rises past the head base. In the
		// example adjust4Max is 75000 and the 64977 default stays, so dy2 is 64.977 and bottomY is
		// 35.023.
		bottomY = 0.0f + height - dy2;
		
	}
}
