/*
 * Draws a plus sign as one twelve-corner polygon. The arm length is a fixed 73490 share of w and
 * h, and adj1 sets the bar thickness. update() fills the coordinate fields, and the path, text
 * box, sites and handle only read them, so those stay 0 until update() runs.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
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

public class MathPlus extends Geometry {

	public static final String NAME_ADJ1 = "adj1";

	public static final double ADJ1 = 23520;

	private double adj1 = ADJ1;
	
	private double y2;
	private double x4;
	private double y4;
	private double x1;
	private double y1;
	private double y3;
	private double x2;
	private double x3;

	public MathPlus(double adj1) {
		this();
		
		this.adj1 = adj1;
	}

	public MathPlus() {
		super();
	}

	public MathPlus(Map<String, Double> adjs) {
		this();
		
		Double value = null;
		
		if((value = adjs.get(NAME_ADJ1)) != null) {
			this.adj1 = value;
		}
	}

	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		XYAdjustHandle xyah;
		xyah = new XYAdjustHandle(0, 0);
		xyah.setRefY(adj1);
		xyah.setMinY(0);
		xyah.setMaxY(73490);
		handles.add(xyah);

		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		ConnectionSite site;
		
		// The sites sit at the four arm tips: angle 0 faces right, 5400000 faces down, 10800000
		// faces left and 16200000 faces up.
		site = new ConnectionSite(0, x4, h / 2.0);
		sites.add(site);
		
		site = new ConnectionSite(5400000, w / 2.0, y4);
		sites.add(site);
		
		site = new ConnectionSite(10800000, x1, h / 2.0);
		sites.add(site);
		
		site = new ConnectionSite(16200000, w / 2.0, y1);
		sites.add(site);
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle((int)x1,(int)y2,(int)x4,(int)y3);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		
		CommonPath path = null;
		
		path = new CommonPath();
		// The outline runs clockwise from the left arm's top edge around all four arms.
		path.addCommand(new MoveToCommand(x1, y2));
		path.addCommand(new LineToCommand(x2, y2));
		path.addCommand(new LineToCommand(x2, y1));
		path.addCommand(new LineToCommand(x3, y1));
		path.addCommand(new LineToCommand(x3, y2));
		path.addCommand(new LineToCommand(x4, y2));
		path.addCommand(new LineToCommand(x4, y3));
		path.addCommand(new LineToCommand(x3, y3));
		path.addCommand(new LineToCommand(x3, y4));
		path.addCommand(new LineToCommand(x2, y4));
		path.addCommand(new LineToCommand(x2, y3));
		path.addCommand(new LineToCommand(x1, y3));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}

	@Override
	public void update() {
		double a1, dx1, dy1, dx2;

		// This clamp matches the handle's 0 to 73490 range.
		a1 = (adj1 < 0? 0 : (adj1 > 73490? 73490 : adj1));
		dx1 = w * 73490.0 / 200000.0;
		dy1 = h * 73490.0 / 200000.0;
		// dx2 is half the bar thickness. It comes from the shorter side and is used for both x and
		// y, so both bars are equally thick. Example with w 200, h 100 and adj1 23520: dx2 11.76,
		// x1 26.51, x2 88.24, x3 111.76, x4 173.49, y1 13.255, y2 38.24, y3 61.76, y4 86.745.
		dx2 = Math.min(w, h) * a1 / 200000.0;
		x1 = w / 2.0 + 0 - dx1;
		x2 = w / 2.0 + 0 - dx2;
		x3 = w / 2.0 + dx2 - 0;
		x4 = w / 2.0 + dx1 - 0;
		y1 = h / 2.0 + 0 - dy1;
		y2 = h / 2.0 + 0 - dx2;
		y3 = h / 2.0 + dx2 - 0;
		y4 = h / 2.0 + dy1 - 0;
	}
}
