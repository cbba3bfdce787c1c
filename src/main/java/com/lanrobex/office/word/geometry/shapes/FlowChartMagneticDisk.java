/*
 * Builds the magnetic-disk cylinder. In a 6-by-6 grid the top and bottom are half ellipses with
 * radii 3 and 1, centred at heights 1 and 5. One path fills the body without a stroke, a second
 * strokes the front of the top ellipse, and a third strokes the outline. update() sets y3, which
 * the text rectangle reads.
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

import java.util.ArrayList;
import java.util.List;

public class FlowChartMagneticDisk extends Geometry {
	
	/**
	 * Five sixths of the height, the centre of the bottom ellipse. For h = 600 the text area runs
	 * from 200 to 500.
	 */
	private double y3;
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahList = new ArrayList<AdjustHandle>();
		return ahList;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> csList = new ArrayList<ConnectionSite>();
		// The top site is the front of the top ellipse at h/3.
		csList.add(new ConnectionSite(16200000, w / 2, h / 3));
		csList.add(new ConnectionSite(10800000, 0, h / 2));
		csList.add(new ConnectionSite(5400000, w / 2, h));
		csList.add(new ConnectionSite(0, w, h / 2));
		return csList;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, (int) (h / 3), (int) w, (int) y3);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		
		// Main
		p = new CommonPath();
		p.setExtrusionOk(false);
		p.setWidth(6);
		p.setHeight(6);
		p.setStroke(false);
		// From (0,1), the first arc starts at 180 degrees and sweeps half a turn over the top to
		// (6,1). The side then drops to (6,5). The second arc sweeps from 0 through the lowest
		// point (3,6) to (0,5). The close draws the left side.
		p.addCommand(new MoveToCommand(0, 1));
		p.addCommand(new ArcToCommand(3, 1, 10800000, 10800000));
		p.addCommand(new LineToCommand(6, 5));
		p.addCommand(new ArcToCommand(3, 1, 0, 10800000));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		// Lower edge of the top ellipse
		p = new CommonPath();
		p.setExtrusionOk(false);
		p.setFill(CommonPath.Fill.None);
		p.setWidth(6);
		p.setHeight(6);
		// From (6,1) this arc sweeps down through (3,2) to (0,1). That puts the front edge at a
		// third of the height, matching the top site and the text top.
		p.addCommand(new MoveToCommand(6, 1));
		p.addCommand(new ArcToCommand(3, 1, 0, 10800000));
		pList.add(p);
		
		// Main
		p = new CommonPath();
		// Same outline as the first path, but stroked without fill, so it is drawn over the inner
		// edge.
		p.setFill(CommonPath.Fill.None);
		p.setWidth(6);
		p.setHeight(6);
		p.addCommand(new MoveToCommand(0, 1));
		p.addCommand(new ArcToCommand(3, 1, 10800000, 10800000));
		p.addCommand(new LineToCommand(6, 5));
		p.addCommand(new ArcToCommand(3, 1, 0, 10800000));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		return pList;
	}
	
	@Override
	public void update() {
		y3 = h * 5 / 6;
	}
}
