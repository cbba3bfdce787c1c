/*
 * Draws an elliptical callout whose wedge tip sits at an offset of adj1 and adj2 from the centre,
 * measured in 1/100000 of the inherited w and h. update() derives every cached field from w, h and
 * the adjust values. It must run after the size is set and before the getters, which only read
 * those fields. A tip outside the ellipse gives an outline from the tip to the ellipse and round
 * it; otherwise the outline is a plain ellipse. Angles use 60000 units per degree.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WedgeEllipseCallout extends Geometry
{
	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";

	public static final double ADJ1 = -20833;
	public static final double ADJ2 = 62500;

	private double adj1;
	private double adj2; // ratios, range as in
							// Specification
	private boolean posIsOnOrInnerEllipse = false;

	private double xPos;
	private double yPos;
	private double il;
	private double it;
	private double ib;
	private double ir;
	/**
	 * Parametric ellipse angle of the tip, in 60000ths of a degree; also the outward angle of the
	 * tip connection site.
	 */
	private double pang; 
	private double x1;
	private double y1;
	/**
	 * Visual start angle of the arc at (x1, y1), and its sweep, which runs the long way round to
	 * the other end of the wedge base.
	 */
	private double stAng1;
	private double swAng;

	public WedgeEllipseCallout(double adj1, double adj2)
	{
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public WedgeEllipseCallout()
	{
		adj1 = ADJ1;
		adj2 = ADJ2;
	}

	public WedgeEllipseCallout(Map<String, Double> adjs)
	{
		this();
		Double value = null;
		value = adjs.get(NAME_ADJ1);
		if (value != null)
			adj1 = value;
		value = adjs.get(NAME_ADJ2);
		if (value != null)
			adj2 = value;
	}

	public List<AdjustHandle> getAdjustHandles()
	{
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		// One handle sits on the tip and drags adj1 and adj2 with effectively unbounded limits, so
		// the tip may leave the shape.
		XYAdjustHandle xyah = new XYAdjustHandle(xPos, yPos);
		xyah.setRefX(adj1);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(adj2);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		return handles;
	}

	public List<ConnectionSite> getConnectionSites()
	{
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();

		// Rim sites at the midpoints and the 45-degree points; top ones take 16200000 (270
		// degrees), bottom ones 5400000, left 10800000, right 0.
		sites.add(new ConnectionSite(16200000, w / 2, 0));
		sites.add(new ConnectionSite(16200000, il, it));

		sites.add(new ConnectionSite(10800000, 0, h / 2));

		sites.add(new ConnectionSite(5400000, il, ib));
		sites.add(new ConnectionSite(5400000, w / 2, h));
		sites.add(new ConnectionSite(5400000, ir, ib));

		sites.add(new ConnectionSite(0, w, h / 2));

		sites.add(new ConnectionSite(16200000, ir, it));

		// tip of the wedge
		sites.add(new ConnectionSite(pang, xPos, yPos));

		return sites;
	}

	@Override
	public Rectangle getTextRectangle()
	{
		// rectangle inscribed in the ellipse at 45 degrees
		return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
	}

	@Override
	public List<CommonPath> getPaths()
	{
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;

		path = new CommonPath();
		if (posIsOnOrInnerEllipse)
		{
			// the wedge point lies on or inside the ellipse: draw the plain ellipse
			path.addCommand(new MoveToCommand(x1, y1));
			path.addCommand(new ArcToCommand(w / 2, h / 2, stAng1,
					5400000));
			path.addCommand(new ArcToCommand(w / 2, h / 2,
					stAng1 + 5400000, 5400000));
			path.addCommand(new ArcToCommand(w / 2, h / 2,
					stAng1 + 10800000, 5400000));
			path.addCommand(new ArcToCommand(w / 2, h / 2,
					stAng1 + 16200000, 5400000));
			path.addCommand(new CloseCommand());
		}
		else
		{
			// moveTo xPos, yPos
			// lineTo x1, y1
			// arcTo wr=w/2 hr=h/2 stAng=stAng1 swAng=swAng
			// close
			path.addCommand(new MoveToCommand(xPos, yPos));
			path.addCommand(new LineToCommand(x1, y1));
			// One arc of swAng goes from (x1, y1) to (x2, y2), the other end of the base, which is
			// 338 degrees on a circle; close then draws the second wedge edge back to the tip.
			path.addCommand(new ArcToCommand(w / 2, h / 2, stAng1, swAng));
			path.addCommand(new CloseCommand());
		}
		paths.add(path);

		return paths;
	}

	@Override
	public void update()
	{
		double w1 = w;
		double h1 = h;
		// Example, w = 1200, h = 600, defaults: dxPos ≈ -250, dyPos = 375, so the tip is about
		// (350, 675), below the shape.
		double dxPos = w1 * adj1 / 100000;
		double dyPos = h1 * adj2 / 100000;

		xPos = w / 2 + dxPos - 0;
		yPos = h / 2 + dyPos - 0;

		// direction of the wedge point, corrected for the aspect ratio
		double sdx = dxPos * h1 / 1;
		double sdy = dyPos * w1 / 1;
		// Scaling each offset by the other axis gives the parametric angle of the tip; in the
		// example atan2(450000, -150000) ≈ 108.4 degrees.
		pang = 60000 * Math.toDegrees(Math.atan2(sdy, sdx));
		// 660000 is 11 degrees, so the wedge base spans pang ± 11 parametric degrees on the
		// ellipse.
		double stAng0 = pang + 660000 - 0;
		double enAng0 = pang + 0 - 660000;

		double dx1 = w1 / 2 * Math.cos(Math.toRadians(stAng0 / 60000));
		double dy1 = h1 / 2 * Math.sin(Math.toRadians(stAng0 / 60000));
		x1 = w1 / 2 + dx1 - 0;
		y1 = h1 / 2 + dy1 - 0;

		double dx2 = w1 / 2 * Math.cos(Math.toRadians(enAng0 / 60000));
		double dy2 = h1 / 2 * Math.sin(Math.toRadians(enAng0 / 60000));
		double x2 = w1 / 2 + dx2 - 0;
		double y2 = h1 / 2 + dy2 - 0;

		// atan2 of the offsets turns parametric angles into the visual angles arcTo takes; a
		// non-positive difference gets a full turn added, so swAng is always positive.
		stAng1 = 60000 * Math.toDegrees(Math.atan2(dy1, dx1));
		double enAng1 = 60000 * Math.toDegrees(Math.atan2(dy2, dx2));
		double swAng0 = enAng1 + 0 - stAng1;
		double swAng1 = swAng0 + 21600000 - 0;
		swAng = swAng0 > 0 ? swAng0 : swAng1;

		// Half-axes times cos 45 give the inscribed rectangle used for the text and four
		// connection sites.
		double idx = w1 / 2 * Math.cos(Math.toRadians(45));
		double idy = h1 / 2 * Math.sin(Math.toRadians(45));

		il = w1 / 2 + 0 - idx;
		ir = w1 / 2 + idx - 0;
		it = h1 / 2 + 0 - idy;
		ib = h1 / 2 + idy - 0;

		double centerX = w1 / 2;
		double centerY = h1 / 2;

		double a = w1 / 2;
		double b = h1 / 2;

		// is the wedge point on or inside the ellipse?
		posIsOnOrInnerEllipse = false;
		// In the example (-250/600)² + (375/300)² ≈ 1.74 > 1, so the wedge is drawn.
		if ((xPos - centerX) * (xPos - centerX) / (a * a) + (yPos - centerY) * (yPos - centerY)
				/ (b * b) <= 1)
		{
			posIsOnOrInnerEllipse = true;
		}

	}

}
