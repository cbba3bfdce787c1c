/*
 * Builds a lightning-bolt outline as one closed eleven-point polygon on a fixed 21600 by 21600
 * grid. It also gives connection sites and a text box at matching points, scaled to the inherited
 * width w and height h. update() turns chosen grid coordinates into real ones by multiplying by w
 * or h and dividing by 21600. getConnectionSites and getTextRectangle read those fields, so update
 * must run after each size change and before either is called.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class LightningBolt extends Geometry {
	/**
	 * Real coordinates of selected grid points, filled by update(). Until it runs they hold 0.0,
	 * so every site except (w, h), and the whole text box, collapse to the origin.
	 */
	private double x4;
	private double y4;
	private double x9;
	private double y10;
	private double x3;
	private double y1;
	private double x1;
	private double y6;
	private double x5;
	private double y11;
	private double x8;
	private double y2;
	private double x11;
	private double y7;

	public List<AdjustHandle> getAdjustHandles() {
		// A new empty list each call, because the bolt has no adjustable values.
		List<AdjustHandle> lst = new ArrayList<AdjustHandle>();
		return lst;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> lst = new ArrayList<ConnectionSite>();
		// Each site sits on a path vertex. x3 and y1 scale 8472 and 3890, the first and last
		// points, and (w, h) is the 21600,21600 tip. The other pairs match the vertices 5022,9705,
		// 10012,14915, 16577,12007 and 12860,6080.
		lst.add(new ConnectionSite(16200000, x3, 0));
		lst.add(new ConnectionSite(16200000, 0, y1));
		lst.add(new ConnectionSite(10800000, x1, y6));
		lst.add(new ConnectionSite(10800000, x5, y11));
		lst.add(new ConnectionSite(5400000, w,
				h));
		lst.add(new ConnectionSite(0, x11, y7));
		lst.add(new ConnectionSite(0, x8, y2));
		return lst;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The text box uses grid points 8757,7437 and 13917,14277, which are not outline vertices,
		// cast to int so any fraction is dropped.
		return new Rectangle((int) x4, (int) y4, (int) x9, (int) y10);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		p = new CommonPath();
		// Path coordinates stay on the 21600 grid, and update() scales the same numbers. A vertex
		// changed here must also change there, or the sites drift off the outline.
		p.setWidth(21600);
		p.setHeight(21600);
		p.addCommand(new MoveToCommand(8472, 0));
		p.addCommand(new LineToCommand(12860, 6080));
		p.addCommand(new LineToCommand(11050, 6797));
		p.addCommand(new LineToCommand(16577, 12007));
		p.addCommand(new LineToCommand(14767, 12877));
		p.addCommand(new LineToCommand(21600, 21600));
		p.addCommand(new LineToCommand(10012, 14915));
		p.addCommand(new LineToCommand(12222, 13987));
		p.addCommand(new LineToCommand(5022, 9705));
		p.addCommand(new LineToCommand(7602, 8382));
		p.addCommand(new LineToCommand(0, 3890));
		p.addCommand(new CloseCommand());
		pList.add(p);
		return pList;
	}

	@Override
	public void update() {
		// Example: with w = 43200, x3 = 43200 * 8472 / 21600 = 16944, twice the grid value.
		this.x1 = w * 5022 / 21600;
		this.x3 = w * 8472 / 21600;
		this.x4 = w * 8757 / 21600;
		this.x5 = w * 10012 / 21600;
		this.x8 = w * 12860 / 21600;
		this.x9 = w * 13917 / 21600;
		this.x11 = w * 16577 / 21600;
		this.y1 = h * 3890 / 21600;
		this.y2 = h * 6080 / 21600;
		this.y4 = h * 7437 / 21600;
		this.y6 = h * 9705 / 21600;
		this.y7 = h * 12007 / 21600;
		this.y10 = h * 14277 / 21600;
		this.y11 = h * 14915 / 21600;
	}
}
