/*
 * Builds three paths for a box shape whose depth band is set by one adjustment value: a fill-only
 * outline, a fill-only layer using FillMode.DarkenLess, and a stroke-only set of edges.
 * onSizeChanged clamps adj and derives depth and the precalculated coordinates. All three paths
 * and createShape read those values, so it has to run after sizing and before them.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ArcTo;
import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CubeGeometry extends PathBase {
	private double adj = 12500;

	private double depth;
	private double b1;
	private double r1;
	private double halfdepth;
	private double quarterdepth;

	// Precalculated points:
	private double crm, ctb, cbl, ctm, clm;

	/**
	 * The argument is stored as adj unchanged; clamping happens only in onSizeChanged.
	 */
	public CubeGeometry(double angle) {
		this();
		adj = angle;
	}

	public CubeGeometry() {
		super();
	}

	public CubeGeometry(Map adjvList) {
		this();
		// Set any custom adj values:
		Double d = (Double) adjvList.get("adj");
		if (d != null)
			adj = d;
	}

	@Override
	public final Rect2 createShape() {
		// The int casts truncate, so in the example below 12.5, 193.75 and 87.5 become 12, 193 and
		// 87.
		return new Rect2((int) depth, (int) depth, (int) r1, (int) b1);
	}

	@Override
	public final List buildCommands() {
		List pl = new ArrayList();

		// Fill-only outer outline, then a second closed subpath starting at (halfdepth, cbl),
		// built from one halfdepth arc and one quarterdepth arc.
		Path2 p = new Path2();
		p.setExtrusionOk(false);
		p.setStroke(false); // Only fill the path, no outline
		p.addCommand(new MoveTo(width, halfdepth));
		p.addCommand(new ArcTo(halfdepth, halfdepth, 0, 5400000));
		p.addCommand(new LineTo(r1, halfdepth));
		p.addCommand(new ArcTo(quarterdepth, quarterdepth, 0, 10800000));
		p.addCommand(new LineTo(crm, depth));
		p.addCommand(new LineTo(halfdepth, depth));
		p.addCommand(new ArcTo(halfdepth, halfdepth, 16200000, -5400000));
		p.addCommand(new LineTo(0, ctb));
		p.addCommand(new ArcTo(halfdepth, halfdepth, 10800000, -10800000));
		p.addCommand(new LineTo(depth, b1));
		p.addCommand(new LineTo(r1, b1));
		p.addCommand(new ArcTo(halfdepth, halfdepth, 5400000, -5400000));
		p.addCommand(new ClosePath());
		p.addCommand(new MoveTo(halfdepth, cbl));
		p.addCommand(new ArcTo(halfdepth, halfdepth, 5400000, -5400000));
		p.addCommand(new ArcTo(quarterdepth, quarterdepth, 0, -10800000));
		p.addCommand(new ClosePath());
		pl.add(p);

		{
			// Shadow:
			Path2 shadow = new Path2();
			shadow.setExtrusionOk(false);
			shadow.setFill(FillMode.DarkenLess);
			shadow.setStroke(false);
			shadow.addCommand(new MoveTo(halfdepth, cbl));
			shadow.addCommand(new ArcTo(halfdepth, halfdepth,
					5400000, -5400000));
			shadow.addCommand(new ArcTo(quarterdepth,
					quarterdepth, 0, -10800000));
			shadow.addCommand(new ClosePath());
			shadow.addCommand(new MoveTo(r1, depth));
			shadow.addCommand(new ArcTo(halfdepth, halfdepth,
					5400000, -16200000));
			shadow.addCommand(new ArcTo(quarterdepth,
					quarterdepth, 10800000, -10800000));
			shadow.addCommand(new ClosePath());
			pl.add(shadow);
		}
		// Stroke-only edges: one closed subpath, then four open subpaths, each begun by its own
		// MoveTo.
		Path2 p1 = new Path2();
		p1.setExtrusionOk(false);
		p1.setFill(FillMode.None); // Stroke only, no fill
		p1.addCommand(new MoveTo(0, ctm));
		p1.addCommand(new ArcTo(halfdepth, halfdepth, 10800000,
				5400000));
		p1.addCommand(new LineTo(crm, depth));
		p1.addCommand(new LineTo(crm, halfdepth));
		p1.addCommand(new ArcTo(halfdepth, halfdepth, 10800000,
				10800000));
		p1.addCommand(new LineTo(width, clm));
		p1.addCommand(new ArcTo(halfdepth, halfdepth, 0, 5400000));
		p1.addCommand(new LineTo(depth, b1));
		p1.addCommand(new LineTo(depth, ctb));
		p1.addCommand(new ArcTo(halfdepth, halfdepth, 0,
				10800000));
		p1.addCommand(new ClosePath());

		p1.addCommand(new MoveTo(crm, depth));
		p1.addCommand(new LineTo(r1, depth));
		p1.addCommand(new ArcTo(halfdepth, halfdepth, 5400000,
				-5400000));

		p1.addCommand(new MoveTo(r1, depth));
		p1.addCommand(new LineTo(r1, halfdepth));
		p1.addCommand(new ArcTo(quarterdepth, quarterdepth, 0,
				10800000));

		p1.addCommand(new MoveTo(halfdepth, cbl));
		p1.addCommand(new LineTo(halfdepth, ctm));
		p1.addCommand(new ArcTo(quarterdepth, quarterdepth,
				10800000, 10800000));
		p1.addCommand(new ArcTo(halfdepth, halfdepth, 0,
				10800000));

		p1.addCommand(new MoveTo(depth, ctm));
		p1.addCommand(new LineTo(depth, b1));
		pl.add(p1);

		return pl;
	}

	@Override
	public final void onSizeChanged() {
		// adj is clamped to 0..25000, so depth is at most a quarter of the shorter side; with
		// width 200, height 100 and adj 12500, depth is 12.5, halfdepth 6.25 and quarterdepth
		// 3.125.
		double t1 = adj < 0 ? 0 : adj > 25000 ? 25000 : adj;
		depth = Math.min(width, height) * t1 / 100000;
		halfdepth = depth * 1 / 2;
		quarterdepth = depth * 1 / 4;
		// Continuing the example: ctm 18.75, cbl 25, b1 87.5, ctb 93.75, clm 81.25, crm 187.5 and
		// r1 193.75.
		ctm = depth + halfdepth - 0;
		cbl = depth + depth - 0;
		b1 = height + 0 - depth;
		ctb = height + 0 - halfdepth;
		clm = b1 + 0 - halfdepth;
		crm = width + 0 - depth;
		r1 = width + 0 - halfdepth;
	}

}
