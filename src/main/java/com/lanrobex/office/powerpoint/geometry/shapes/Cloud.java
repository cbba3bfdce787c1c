/*
 * Describes a fixed cloud with no adjust values. Two paths in a 43200 by 43200 path space hold
 * constant puff arcs. The first is a closed, filled outline of eleven arcs; the second draws
 * eleven separate arcs, each begun by its own move, with no fill and no extrusion. update() only
 * scales constant fractions of 21600 by w and h to place the text rectangle and four connection
 * points, so those getters read zeros until update() has run.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class Cloud extends Geometry{
	/**
	 * Connection point coordinates along one axis each, set by update(); the other coordinate is
	 * half of w or h.
	 */
	private double g29;
	private double g28;
	private double g27;
	private double g30;
	private double il, it, ir, ib;
	@Override
	public List<AdjustHandle> getAdjustHandles() {
		// Nothing to adjust, so the list is empty.
		return new ArrayList<AdjustHandle>(0);
	}

	@Override
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>(4);
		ConnectionSite site = null;
		// Angles are quarter turns in 60000ths of a degree, the same unit CircularArrow uses: 0,
		// 90, 180 and 270 degrees.
		site = new ConnectionSite(0, g29, h / 2.0);
		sites.add(site);
		site = new ConnectionSite(5400000, w / 2.0, g28);
		sites.add(site);
		site = new ConnectionSite(10800000, g27, h / 2.0);
		sites.add(site);
		site = new ConnectionSite(16200000, w / 2.0, g30);
		sites.add(site);
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// Each edge is truncated toward zero by the int cast.
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>(1);
		CommonPath path = null;
		{
			path = new CommonPath();
			// The coordinates below are constants against this path width and height, not against
			// w and h.
			path.setWidth(43200);
			path.setHeight(43200);
			path.addCommand(new MoveToCommand(3900.0, 14370.0));			
			path.addCommand(new ArcToCommand(6753.0, 9190.0, -11429249.0, 7426832.0));
			path.addCommand(new ArcToCommand(5333.0, 7267.0, -8646143.0, 5396714.0));
			path.addCommand(new ArcToCommand(4365.0, 5945.0, -8748475.0, 5983381.0));
			path.addCommand(new ArcToCommand(4857.0, 6595.0, -7859164.0, 7034504.0));
			path.addCommand(new ArcToCommand(5333.0, 7273.0, -4722533.0, 6541615.0));
			path.addCommand(new ArcToCommand(6775.0, 9220.0, -2776035.0, 7816140.0));
			path.addCommand(new ArcToCommand(5785.0, 7867.0, 37501.0, 6842000.0));
			path.addCommand(new ArcToCommand(6752.0, 9215.0, 1347096.0, 6910353.0));
			path.addCommand(new ArcToCommand(7720.0, 10543.0, 3974558.0, 4542661.0));
			path.addCommand(new ArcToCommand(4360.0, 5918.0, -16496525.0, 8804134.0));
			path.addCommand(new ArcToCommand(4345.0, 5945.0, -14809710.0, 9151131.0));
			path.addCommand(new CloseCommand());
			paths.add(path);
		}
		{
			path = new CommonPath();
			// Marks the second path as no-fill and no-extrusion, so it adds only stroked arcs over
			// the filled outline.
			path.setExtrusionOk(false);
			path.setFill(CommonPath.Fill.None);
			path.setWidth(43200);
			path.setHeight(43200);
			path.addCommand(new MoveToCommand(4693.0, 26177.0));
			path.addCommand(new ArcToCommand(4345.0, 5945.0, 5204520.0, 1585770.0));
			path.addCommand(new MoveToCommand(6928.0, 34899.0));
			path.addCommand(new ArcToCommand(4360.0, 5918.0, 4416628.0, 686848.0));
			path.addCommand(new MoveToCommand(16478.0, 39090.0));
			path.addCommand(new ArcToCommand(6752.0, 9215.0, 8257449.0, 844866.0));
			path.addCommand(new MoveToCommand(28827.0, 34751.0));
			path.addCommand(new ArcToCommand(6752.0, 9215.0, 387196.0, 959901.0));
			path.addCommand(new MoveToCommand(34129.0, 22954.0));
			path.addCommand(new ArcToCommand(5785.0, 7867.0, -4217541.0, 4255042.0));
			path.addCommand(new MoveToCommand(41798.0, 15354.0));
			path.addCommand(new ArcToCommand(5333.0, 7273.0, 1819082.0, 1665090.0));
			path.addCommand(new MoveToCommand(38324.0, 5426.0));
			path.addCommand(new ArcToCommand(4857.0, 6595.0, -824660.0, 891534.0));
			path.addCommand(new MoveToCommand(29078.0, 3952.0));
			path.addCommand(new ArcToCommand(4857.0, 6595.0, -8950887.0, 1091722.0));
			path.addCommand(new MoveToCommand(22141.0, 4720.0));
			path.addCommand(new ArcToCommand(4365.0, 5945.0, -9809656.0, 1061181.0));
			path.addCommand(new MoveToCommand(14000.0, 5192.0));
			path.addCommand(new ArcToCommand(6753.0, 9190.0, -4002417.0, 739161.0));
			path.addCommand(new MoveToCommand(4127.0, 15789.0));
			path.addCommand(new ArcToCommand(6753.0, 9190.0, 9459261.0, 711490.0));
			paths.add(path);
		}
		return paths;
	}

	@Override
	public void update() {
		double f1 = 3262.0;
		double f2 = 2977.0;
		double f3 = 17337.0;
		double f4 = 17087.0;
		double f5 = 67.0;
		double f6 = 21577.0;
		double f7 = 21582.0;
		double f8 = 1235.0;
		// Each value is a fixed fraction of 21600 times w or h. For example, w = 43200 gives il =
		// 43200 × 2977 / 21600 = 5954.
		il = w * f2 / 21600.0;
		it = h * f1 / 21600.0;
		ir = w * f4 / 21600.0;
		ib = h * f3 / 21600.0;
		g27 = w * f5 / 21600.0;
		g28 = h * f6 / 21600.0;
		g29 = w * f7 / 21600.0;
		g30 = h * f8 / 21600.0;
	}
}
