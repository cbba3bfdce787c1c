/*
 * Builds the internal-storage symbol: a rectangle with one vertical and one horizontal line drawn
 * one eighth in from the left and the top. Nothing depends on derived state, so update() is empty
 * and every getter reads only the inherited w and h. The three paths are returned in drawing
 * order: fill, inner lines, outline.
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

public class FlowChartInternalStorage extends Geometry {
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> ahList = new ArrayList<AdjustHandle>();
		return ahList;
	}
	
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> csList = new ArrayList<ConnectionSite>();
		csList.add(new ConnectionSite(16200000, w / 2, 0));
		csList.add(new ConnectionSite(10800000, 0, h / 2));
		csList.add(new ConnectionSite(5400000, w / 2, h));
		csList.add(new ConnectionSite(0, w, h / 2));
		return csList;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		// The text starts at the crossing of the two inner lines, so it stays clear of them.
		return new Rectangle((int) (w / 8), (int) (h / 8), (int) w, (int) h);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> pList = new ArrayList<CommonPath>();
		CommonPath p = null;
		
		// Main
		p = new CommonPath();
		// This first path only fills the unit square, because stroking is off. Its outline is
		// drawn by the last path.
		p.setExtrusionOk(false);
		p.setWidth(1);
		p.setHeight(1);
		p.setStroke(false);
		p.addCommand(new MoveToCommand(0, 0));
		p.addCommand(new LineToCommand(1, 0));
		p.addCommand(new LineToCommand(1, 1));
		p.addCommand(new LineToCommand(0, 1));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		// vertical & horizontal
		p = new CommonPath();
		p.setExtrusionOk(false);
		p.setFill(CommonPath.Fill.None);
		// An 8-by-8 grid lets the lines sit at exactly one eighth. x = 1 gives the vertical line
		// at w/8, and y = 1 gives the horizontal line at h/8. Each line is opened with its own
		// move, so they are not joined.
		p.setWidth(8);
		p.setHeight(8);
		p.addCommand(new MoveToCommand(1, 0));
		p.addCommand(new LineToCommand(1, 8));
		p.addCommand(new MoveToCommand(0, 1));
		p.addCommand(new LineToCommand(8, 1));
		pList.add(p);
		
		// Main
		p = new CommonPath();
		// The outline is drawn last so it lies over the ends of the inner lines and the fill. It
		// has no fill, so it does not cover them.
		p.setFill(CommonPath.Fill.None);
		p.setWidth(1);
		p.setHeight(1);
		p.addCommand(new MoveToCommand(0, 0));
		p.addCommand(new LineToCommand(1, 0));
		p.addCommand(new LineToCommand(1, 1));
		p.addCommand(new LineToCommand(0, 1));
		p.addCommand(new CloseCommand());
		pList.add(p);
		
		return pList;
	}
	
	@Override
	public void update() {
		
	}
	
}
