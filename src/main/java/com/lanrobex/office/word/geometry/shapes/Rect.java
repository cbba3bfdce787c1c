/*
 * Plain rectangle over w by h, with no adjustments, a connection site at each edge midpoint, and
 * its whole area as the text box.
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

import java.util.ArrayList;
import java.util.List;

public class Rect extends Geometry {

	
	public Rect() {
	}
	
	
	/**
	 * There are no adjustments, so the list is always empty; a new list is built on each call.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		// One site per edge midpoint, with angles as degrees times 60000.
		sites.add(new ConnectionSite(270 * 60000, w / 2, 0));
		sites.add(new ConnectionSite(180 * 60000, 0, h / 2));
		sites.add(new ConnectionSite(90 * 60000, w / 2, h));
		sites.add(new ConnectionSite(0, w, h / 2));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		return new Rectangle(0, 0, (int)w, (int)h);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		path = new CommonPath();
		// The outline starts at (0, 0), passes the other three corners, and closes.
		path.addCommand(new MoveToCommand(0, 0));
		path.addCommand(new LineToCommand(w, 0));
		path.addCommand(new LineToCommand(w, h));
		path.addCommand(new LineToCommand(0, h));
		path.addCommand(new CloseCommand());
		
		paths.add(path);
		
		return paths;
	}


	@Override
	public void update() {
		
	}

}
