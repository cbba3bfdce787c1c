/*
 * Builds the drawing of a button made of a full-box rectangle with an arrow of straight lines and
 * quarter arcs, set in a centred square whose side is 3/4 of the shorter side. update derives
 * every arrow coordinate from the inherited w and h into private fields, and getPaths only reads
 * them. update must therefore run after any size change and before getPaths, or the arrow uses
 * stale values or the 0.0 field defaults. getPaths returns four layers in add order: the filled
 * box with the arrow, a darkened arrow, an unfilled arrow and an unfilled box.
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;

public  class ActionButtonReturn extends Geometry {
	/**
	 * Returns a new empty list on each call, because this shape exposes no adjustable parameters.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> adjustHandles = new ArrayList<AdjustHandle>();
		return adjustHandles;
	}
	
	/**
	 * Adds four sites at the midpoints of the right, bottom, left and top edges; the first
	 * argument steps by 5400000, a quarter turn in the unit the arc angles below use.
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
		// The text box covers the whole shape from the origin to (w, h); the int casts truncate,
		// so w = 200.9 becomes 200.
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
		// The box and the arrow are two closed subpaths of the same path, which is filled but has
		// stroke and extrusion turned off.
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
		path.addCommand(new MoveToCommand(innerRightX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowMidLeftX, innerTopY));
		//lineto
		path.addCommand(new LineToCommand(w / 0x2, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowMidRightX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowMidRightX, upperArcY));
		//arcto
		path.addCommand(new ArcToCommand(smallArcRadius, smallArcRadius, 0x0, 5400000));
		//lineto
		path.addCommand(new LineToCommand(arcInnerX, lowerArcY));
		//arcto
		path.addCommand(new ArcToCommand(smallArcRadius, smallArcRadius, 5400000, 5400000));
		//lineto
		path.addCommand(new LineToCommand(arrowLeftInnerX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(innerLeftX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(innerLeftX, upperArcY));
		//arcto
		path.addCommand(new ArcToCommand(arcRadius, arcRadius, 10800000, -5400000));
		//lineto
		path.addCommand(new LineToCommand(w / 0x2, innerBottomY));
		//arcto
		path.addCommand(new ArcToCommand(arcRadius, arcRadius, 5400000, -5400000));
		//lineto
		path.addCommand(new LineToCommand(arrowRightX, arrowTopY));
		//close
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//path - 1
		path = new CommonPath();
		//moveto
		path.setExtrusionOk(false);
		// The Darken layer repeats the arrow points of layer 0 in the same order, without the
		// surrounding box, so only the arrow is shaded.
		path.setFill(CommonPath.Fill.Darken);
		path.setStroke(false);
		// With w = 200 and h = 100 the arrow starts at (137.5, 31.25), which is innerRightX at
		// arrowTopY.
		path.addCommand(new MoveToCommand(innerRightX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowMidLeftX, innerTopY));
		//lineto
		path.addCommand(new LineToCommand(w / 0x2, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowMidRightX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowMidRightX, upperArcY));
		//arcto
		path.addCommand(new ArcToCommand(smallArcRadius, smallArcRadius, 0x0, 5400000));
		//lineto
		path.addCommand(new LineToCommand(arcInnerX, lowerArcY));
		//arcto
		path.addCommand(new ArcToCommand(smallArcRadius, smallArcRadius, 5400000, 5400000));
		//lineto
		path.addCommand(new LineToCommand(arrowLeftInnerX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(innerLeftX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(innerLeftX, upperArcY));
		//arcto
		path.addCommand(new ArcToCommand(arcRadius, arcRadius, 10800000, -5400000));
		//lineto
		path.addCommand(new LineToCommand(w / 0x2, innerBottomY));
		//arcto
		path.addCommand(new ArcToCommand(arcRadius, arcRadius, 5400000, -5400000));
		//lineto
		path.addCommand(new LineToCommand(arrowRightX, arrowTopY));
		//close
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//path - 2
		path = new CommonPath();
		path.setExtrusionOk(false);
		// Only fill is turned off and stroke is left as CommonPath sets it, so this layer gives
		// the arrow's line work; it visits the same fields in its own order and ends on a close.
		path.setFill(CommonPath.Fill.None);
		//moveto
		path.addCommand(new MoveToCommand(innerRightX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowRightX, arrowTopY));
		//lineto       
		path.addCommand(new LineToCommand(arrowRightX, upperArcY));
		//arcto
		path.addCommand(new ArcToCommand(arcRadius, arcRadius, 0x0, 5400000));
		//lineto
		path.addCommand(new LineToCommand(arcInnerX, innerBottomY));
		//arcto
		path.addCommand(new ArcToCommand(arcRadius, arcRadius, 5400000, 5400000));
		//lineto
		path.addCommand(new LineToCommand(innerLeftX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowLeftInnerX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowLeftInnerX, upperArcY));
		//arcto
		path.addCommand(new ArcToCommand(smallArcRadius, smallArcRadius, 10800000, -5400000));
		//lineto
		path.addCommand(new LineToCommand(w / 0x2, lowerArcY));
		//arcto
		path.addCommand(new ArcToCommand(smallArcRadius, smallArcRadius, 5400000, -5400000));
		//lineto
		path.addCommand(new LineToCommand(arrowMidRightX, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(w / 0x2, arrowTopY));
		//lineto
		path.addCommand(new LineToCommand(arrowMidLeftX, innerTopY));
		//close
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//path - 3,false
		path = new CommonPath();
		//moveto
		path.setFill(CommonPath.Fill.None);
		// Repeats the box of layer 0 with no fill and without turning off stroke or extrusion, so
		// this layer draws the button's border.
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
		// Only the shorter side sizes the arrow, so stretching the shape moves the arrow but keeps
		// its proportions; w = 200, h = 100 gives minSize 100.
		double minSize = Math.min(w, h);
		// The inset square is centred with side 3/4 of minSize: for 200 by 100 it spans x 62.5 to
		// 137.5 and y 12.5 to 87.5.
		innerTopY = h / 0x2 + 0x0 - minSize * 0x3 / 0x8;
		innerBottomY = h / 0x2 + minSize * 0x3 / 0x8 - 0x0;
		innerLeftX = w / 0x2 + 0x0 - minSize * 0x3 / 0x8;
		innerRightX = w / 0x2 + minSize * 0x3 / 0x8 - 0x0;
		// Each offset below is a fraction of this side, 75 in the example, added to the inset
		// square's left or top edge.
		double widthMinusInnerMargins = minSize * 0x3 / 0x4;
		double arrowWidth = widthMinusInnerMargins * 0x7 / 0x8;
		double halfSize = widthMinusInnerMargins * 0x3 / 0x4;
		double halfArrowThickness = widthMinusInnerMargins * 0x5 / 0x8;
		// Example radii: arcRadius 28.125 and, later, smallArcRadius 9.375; they differ by 1/4 of
		// the side, the same as arcInnerY.
		arcRadius = widthMinusInnerMargins * 0x3 / 0x8;
		double arcInnerY = widthMinusInnerMargins * 0x1 / 0x4;
		// Example: lowerArcY 68.75, upperArcY 59.375, arrowTopY 31.25.
		lowerArcY = innerTopY + halfSize - 0x0;
		upperArcY = innerTopY + halfArrowThickness - 0x0;
		arrowTopY = innerTopY + arcInnerY - 0x0;
		// Example: arrowRightX 128.125, arrowMidLeftX 118.75, arrowMidRightX 109.375, arcInnerX
		// 90.625, arrowLeftInnerX 81.25.
		arrowRightX = innerLeftX + arrowWidth - 0x0;
		arrowMidLeftX = innerLeftX + halfSize - 0x0;
		arrowMidRightX = innerLeftX + halfArrowThickness - 0x0;
		arcInnerX = innerLeftX + arcRadius - 0x0;
		arrowLeftInnerX = innerLeftX + arcInnerY - 0x0;
		smallArcRadius = widthMinusInnerMargins * 0x1 / 0x8;
	}
	
	/**
	 * These fields are written only by update and read by getPaths; they hold 0.0 until update
	 * first runs.
	 */
	private double innerTopY;
	
	private double innerBottomY;
	
	private double innerLeftX;
	
	private double innerRightX;
	
	private double arcRadius;
	
	private double lowerArcY;
	
	private double upperArcY;
	
	private double arrowTopY;
	
	private double arrowRightX;
	
	private double arrowMidLeftX;
	
	private double arrowMidRightX;
	
	private double arcInnerX;
	
	private double arrowLeftInnerX;
	
	private double smallArcRadius;
}
