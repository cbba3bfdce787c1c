/*
 * Draws a cloud that has no adjust values: its outline and puff strokes are fixed arcs in paths
 * that declare a 43200 by 43200 coordinate space. update() only scales eight fixed fractions of
 * 21600 by w and h into the text box and connection-site coordinates. getConnectionSites and
 * getTextRectangle read those fields, so update() must run first, while getPaths and
 * getAdjustHandles depend on no stored state.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class Cloud extends Geometry {
	
	/**
	 * Set by update(): g29 and g27 are x values just inside w and 0, g28 and g30 y values just
	 * inside h and 0.
	 */
	private double g29;
	private double g28;
	private double g27;
	private double g30;
	private double il;
	private double it;
	private double ir;
	private double ib;

	/**
	 * Get current adjust handles.
	 * The shape may have zero, one or more adjust handles for adjusting.
	 * 
	 * @return current adjust handles.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		// The list is returned empty each time, since the shape has no adjusts.
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		return handles;
	}

	/**
	 * Get current connection sites.
	 * The shape may have zero, one or more connection sites according to view position.
	 * 
	 * @return current connection sites.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		// Four sites a quarter turn apart, each at the middle of one side just inside the box, in
		// the same angle units as the arcs.
		sites.add(new ConnectionSite(0, g29, h / 2));
		sites.add(new ConnectionSite(5400000, w / 2, g28));
		sites.add(new ConnectionSite(10800000, g27, h / 2));
		sites.add(new ConnectionSite(16200000, w / 2, g30));
		return sites;
	}
	
	/**
	 * Get Text bounds.
	 * 
	 * @return a rectangle bounds.
	 */
	@Override
	public Rectangle getTextRectangle() {
		// Casting to int truncates each edge.
		return new Rectangle((int)il, (int)it, (int)ir, (int)ib);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();

		CommonPath path = null;
		
		// Filled outline: one MoveTo, then eleven ArcTo commands, each continuing from where the
		// last ended, closed back to the start.
		path = new CommonPath();
		path.setWidth(43200);
		path.setHeight(43200);
		path.addCommand(new MoveToCommand(3900, 14370));
		path.addCommand(new ArcToCommand(6753, 9190, -11429249, 7426832));
		path.addCommand(new ArcToCommand(5333, 7267, -8646143, 5396714));
		path.addCommand(new ArcToCommand(4365, 5945, -8748475, 5983381));
		path.addCommand(new ArcToCommand(4857, 6595, -7859164, 7034504));
		path.addCommand(new ArcToCommand(5333, 7273, -4722533, 6541615));
		path.addCommand(new ArcToCommand(6775, 9220, -2776035, 7816140));
		path.addCommand(new ArcToCommand(5785, 7867, 37501, 6842000));
		path.addCommand(new ArcToCommand(6752, 9215, 1347096, 6910353));
		path.addCommand(new ArcToCommand(7720, 10543, 3974558, 4542661));
		path.addCommand(new ArcToCommand(4360, 5918, -16496525, 8804134));
		path.addCommand(new ArcToCommand(4345, 5945, -14809710, 9151131));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		// Eleven separate puff arcs, each begun by its own MoveTo so they never join; no fill and
		// no extrusion, so only the strokes show.
		path = new CommonPath();
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		path.setWidth(43200);
		path.setHeight(43200);
		path.addCommand(new MoveToCommand(4693, 26177));
		path.addCommand(new ArcToCommand(4345, 5945, 5204520, 1585770));
		path.addCommand(new MoveToCommand(6928, 34899));
		path.addCommand(new ArcToCommand(4360, 5918, 4416628, 686848));
		path.addCommand(new MoveToCommand(16478, 39090));
		path.addCommand(new ArcToCommand(6752, 9215, 8257449, 844866));
		path.addCommand(new MoveToCommand(28827, 34751));
		path.addCommand(new ArcToCommand(6752, 9215, 387196, 959901));
		path.addCommand(new MoveToCommand(34129, 22954));
		path.addCommand(new ArcToCommand(5785, 7867, -4217541, 4255042));
		path.addCommand(new MoveToCommand(41798, 15354));
		path.addCommand(new ArcToCommand(5333, 7273, 1819082, 1665090));
		path.addCommand(new MoveToCommand(38324, 5426));
		path.addCommand(new ArcToCommand(4857, 6595, -824660, 891534));
		path.addCommand(new MoveToCommand(29078, 3952));
		path.addCommand(new ArcToCommand(4857, 6595, -8950887, 1091722));
		path.addCommand(new MoveToCommand(22141, 4720));
		path.addCommand(new ArcToCommand(4365, 5945, -9809656, 1061181));
		path.addCommand(new MoveToCommand(14000, 5192));
		path.addCommand(new ArcToCommand(6753, 9190, -4002417, 739161));
		path.addCommand(new MoveToCommand(4127, 15789));
		path.addCommand(new ArcToCommand(6753, 9190, 9459261, 711490));
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		// Each value is a fixed fraction of 21600 times w or h; for w = 43200, il = 43200 * 2977 /
		// 21600 = 5954, and the text box spans about 14% to 79% across and 15% to 80% down.
		double il = w * 2977 / 21600;
		this.il = il;
		double it = h * 3262 / 21600;
		this.it = it;
		double ir = w * 17087 / 21600;
		this.ir = ir;
		double ib = h * 17337 / 21600;
		this.ib = ib;
		double g27 = w * 67 / 21600;
		this.g27 = g27;
		double g28 = h * 21577 / 21600;
		this.g28 = g28;
		double g29 = w * 21582 / 21600;
		this.g29 = g29;
		double g30 = h * 1235 / 21600;
		this.g30 = g30;
	}
	
}
