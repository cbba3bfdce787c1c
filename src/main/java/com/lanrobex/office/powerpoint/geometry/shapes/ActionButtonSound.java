/*
 * Builds the drawing of a button whose full-box rectangle holds a speaker-like polygon and three
 * line segments, all placed in a centred square whose side is 3/4 of the shorter side. update
 * turns the inherited w and h into private coordinate fields, and getPaths reads only those
 * fields, so update has to run after a size change and before getPaths. getPaths returns four
 * layers in add order: the filled box with the polygon, a darkened polygon, an unfilled outline of
 * the polygon plus the segments, and an unfilled box.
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

public  class ActionButtonSound extends Geometry {
	/**
	 * Returns a new empty list each time, because the shape has no adjustable parameters.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjustHandles = new ArrayList<AdjustHandle>();
		return adjustHandles;
	}
	
	/**
	 * Four sites at the right, bottom, left and top edge midpoints, with the first argument
	 * growing by 5400000 per site.
	 */
	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> connectionSites = new ArrayList<ConnectionSite>();
		connectionSites.add(new ConnectionSite(0x0,w, 0.5 * h));
		connectionSites.add(new ConnectionSite(5400000,0.5 * w ,h));
		connectionSites.add(new ConnectionSite(10800000,0, 0.5 * h));
		connectionSites.add(new ConnectionSite(16200000,0.5 * w , 0));
		return connectionSites;
	}
	
	@Override
	public Rectangle getTextRectangle() {
		// The text box spans the origin to (w, h), with fractions of w and h truncated by the int
		// casts.
		return new Rectangle(0, 0, (int)w, (int)h);
	}
	
	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;

		//path - 0,true, but ExtrusionOK=false, Stroke=false
		path = new CommonPath();
		//moveto
		path.setExtrusionOk(false);
		path.setStroke(false);
		// After the full-box subpath comes the polygon as a second closed subpath, in a path that
		// is filled but not stroked or extruded.
		path.addCommand(new MoveToCommand(0x0, 0x0));
		//lineto
		path.addCommand(new LineToCommand(w, 0x0));
		//lineto
		path.addCommand(new LineToCommand(w, h));
		//lineto
		path.addCommand(new LineToCommand(0x0, h));
		//close
		path.addCommand(new CloseCommand());
		//moveto
    	path.addCommand(new MoveToCommand(innerLeftX, speakerTopY));
		//lineto
    	path.addCommand(new LineToCommand(innerLeftX, speakerBottomY));
		//lineto
    	path.addCommand(new LineToCommand(speakerRightX, speakerBottomY));
		//lineto
    	path.addCommand(new LineToCommand(coneX, innerBottomY));
		//lineto
    	path.addCommand(new LineToCommand(coneX, innerTopY));
		//lineto
    	path.addCommand(new LineToCommand(speakerRightX, speakerTopY));
		//close
    	path.addCommand(new CloseCommand());
		paths.add(path);

		//path - 1
		path = new CommonPath();
		//moveto
		path.setExtrusionOk(false);
		// The Darken layer shades only the polygon, with the same six points in the same order as
		// layer 0.
		path.setFill(CommonPath.Fill.Darken);
		path.setStroke(false);
    	// With w = 200, h = 100 the polygon runs from (62.5, 35.9375) down to (62.5, 64.0625),
    	// across to speakerRightX 85.9375, then out to coneX 109.375 at the full inset height 12.5
    	// to 87.5.
    	path.addCommand(new MoveToCommand(innerLeftX, speakerTopY));
		//lineto
    	path.addCommand(new LineToCommand(innerLeftX, speakerBottomY));
		//lineto
    	path.addCommand(new LineToCommand(speakerRightX, speakerBottomY));
		//lineto
    	path.addCommand(new LineToCommand(coneX, innerBottomY));
		//lineto
    	path.addCommand(new LineToCommand(coneX, innerTopY));
		//lineto
    	path.addCommand(new LineToCommand(speakerRightX, speakerTopY));
		//close
    	path.addCommand(new CloseCommand());
		paths.add(path);

		//path - 2
		path = new CommonPath();
		path.setExtrusionOk(false);
		// With fill off and stroke left as CommonPath sets it, this layer outlines the polygon and
		// then adds three unclosed segments from waveStartX to innerRightX: one up to wedgeTopY,
		// one level at h / 2 and one down to wedgeBottomY.
		path.setFill(CommonPath.Fill.None);
		//moveto
    	path.addCommand(new MoveToCommand(innerLeftX, speakerTopY));
		//lineto
    	path.addCommand(new LineToCommand(speakerRightX, speakerTopY));
		//lineto          
    	path.addCommand(new LineToCommand(coneX, innerTopY));
		//lineto
    	path.addCommand(new LineToCommand(coneX, innerBottomY));
		//lineto
    	path.addCommand(new LineToCommand(speakerRightX, speakerBottomY));
		//lineto
    	path.addCommand(new LineToCommand(innerLeftX, speakerBottomY));
		//close
    	path.addCommand(new CloseCommand());
		//moveto
    	path.addCommand(new MoveToCommand(waveStartX, speakerTopY));
		//lineto
    	path.addCommand(new LineToCommand(innerRightX, wedgeTopY));
		//moveto
    	path.addCommand(new MoveToCommand(waveStartX, h / 0x2));
		//lineto
    	path.addCommand(new LineToCommand(innerRightX, h / 0x2));
		//moveto
    	path.addCommand(new MoveToCommand(waveStartX, speakerBottomY));
		//lineto
    	path.addCommand(new LineToCommand(innerRightX, wedgeBottomY));
		paths.add(path);

		//path - 3,false
		path = new CommonPath();
		//moveto
		path.setFill(CommonPath.Fill.None);
		// Repeats the full box of layer 0 without fill and without turning off stroke or
		// extrusion, so it draws the border.
		path.addCommand(new MoveToCommand(0x0, 0x0));
		//lineto
		path.addCommand(new LineToCommand(w, 0x0));
		//lineto
		path.addCommand(new LineToCommand(w, h));
		//lineto
		path.addCommand(new LineToCommand(0x0, h));
		//close
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		return paths;
	}
	
	@Override
	public void update() {
		// Basing every size on the shorter side keeps the drawing square; for 200 by 100, minSize
		// is 100.
		double minSize = Math.min(w, h);
		
		// Centred inset square with side 3/4 of minSize: x 62.5 to 137.5 and y 12.5 to 87.5 in the
		// example.
		innerTopY = h / 0x2 + 0x0 - minSize * 0x3 / 0x8;
		innerBottomY = h / 0x2 + minSize * 0x3 / 0x8 - 0x0;
		innerLeftX = w / 0x2 + 0x0 - minSize * 0x3 / 0x8;
		innerRightX = w / 0x2 + minSize * 0x3 / 0x8 - 0x0;

		// The fractions below are of this side, 75 in the example: yTop 9.375, yTop3 23.4375, x2
		// 46.875, yBottom3 51.5625, x1 56.25, yBottom 65.625.
		double size = minSize * 0x3 / 0x4;
		double yTop = size * 0x1 / 0x8;
		double yTop3 = size * 0x5 / 0x10;
		double x2 = size * 0x5 / 0x8;
		double yBottom3 = size * 0xb / 0x10;
		double x1 = size * 0x3 / 0x4;
		double yBottom = size * 0x7 / 0x8;
		
		// Each coordinate is a fraction added to the inset square's top or left edge; the example
		// gives wedgeTopY 21.875, speakerTopY 35.9375, speakerBottomY 64.0625, wedgeBottomY
		// 78.125.
		wedgeTopY = innerTopY + yTop - 0x0;
		speakerTopY = innerTopY + yTop3 - 0x0;
		speakerBottomY = innerTopY + yBottom3 - 0x0;
		wedgeBottomY = innerTopY + yBottom - 0x0;
		// The x offset here reuses the 5/16 fraction held in yTop3.
		speakerRightX = innerLeftX + yTop3 - 0x0;
		coneX = innerLeftX + x2 - 0x0;
		waveStartX = innerLeftX + x1 - 0x0;
	}

	/**
	 * Every field is assigned only in update and stays 0.0 until the first call.
	 */
	private double wedgeTopY;
	
	private double speakerTopY;
	
	private double speakerBottomY;
	
	private double wedgeBottomY;
	
	private double coneX;
	
	private double speakerRightX;
	
	private double waveStartX;
	
	private double innerLeftX;
	
	private double innerTopY;
	
	private double innerBottomY;
	
	private double innerRightX;
}
