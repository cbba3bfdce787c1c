/*
 * Assembles a CustomGeometry through chained calls. Path commands go into currentPath, and newPath
 * moves the previous path into the geometry before starting a new one. Every path method needs an
 * earlier newPath, or it throws NullPointerException on currentPath. setBounds must come before
 * the first newPath. build supplies default bounds and appends the open path.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geometry.PathFillMode;

/**
 * Constructs a custom geometry from formulas.
 * 
 */
public final class CustomGeometryBuilder
{
	private CustomGeometry geometry = new CustomGeometry() ;
	private PathSpec currentPath  ;
	
	/**
	 * On the first call currentPath is null, so there is nothing to store.
	 */
	public CustomGeometryBuilder newPath() {
		if (currentPath != null)
			geometry.paths.add(currentPath) ;
		currentPath = new PathSpec() ;
		return this ;
	}
	
	public CustomGeometryBuilder setStartX(double x) {
		currentPath.startX = x ;
		return this ;
	}

	public CustomGeometryBuilder setStartY(double x) {
		currentPath.startY = x ;
		return this ;
	}

	
	public CustomGeometryBuilder setFill(PathFillMode mode) {
		currentPath.fillMode = mode ;
		return this ;
	}
	
	
	public CustomGeometryBuilder setFilled(boolean mode) {
		currentPath.filled = mode ;
		return this ;
	}
	
	public CustomGeometryBuilder setStroke(boolean mode) {
		currentPath.stroke = mode ;
		return this ;
	}
	
	public CustomGeometryBuilder lineTo(Expression x, Expression y) {
		currentPath.commands.add(new LineToCommand(x,y)) ;
		return this ;
	}
	
	public CustomGeometryBuilder setBounds(Expression x1, Expression y1, Expression x2, Expression y2) {
		// Bounds are accepted only before any path has been started.
		com.common.util.Debug.assertTrue(currentPath == null) ;
		geometry.bounds = new GuideBounds() ;
		geometry.bounds.left = x1 ;
		geometry.bounds.top = y1 ;
		geometry.bounds.right = x2 ;
		geometry.bounds.bottom = y2 ;
		return this ;
	}
	
	public CustomGeometryBuilder cubicTo(Expression x1, Expression y1, Expression x2, Expression y2, Expression x3, Expression y3) {
		currentPath.commands.add(new CubicToCommand(x1,y1,x2,y2,x3,y3)) ;
		return this ;
	}

	public CustomGeometryBuilder quadTo(Expression x1, Expression y1) {
		currentPath.commands.add(new QuadToCommand(x1,y1)) ;
		return this ;
	}

	public CustomGeometryBuilder arcTo(Expression wr, Expression hr, Expression stAng, Expression swAng) {
		currentPath.commands.add(new ArcCommand(wr,hr,stAng,swAng)) ;
		return this ;		 
	}
	
	public CustomGeometryBuilder ellipseArcTo(Expression x, Expression y, Expression w, Expression h) {
		currentPath.commands.add(new EllipseArcCommand(x,y,w,h)) ;
		return this ;		 
	}
	
	public CustomGeometryBuilder closePath() {
		currentPath.commands.add(new ClosePathCommand()) ;
		return this ;
	}
	
	/**
	 * Guides are evaluated after all adjustments, whatever order the add calls are made in.
	 */
	public CustomGeometryBuilder addGuide(String name, Formula formula) {
		geometry.guides.add(new NamedGuide(name,formula)) ;
		return this ;
	}
	
	public CustomGeometryBuilder addAdjustment(String name, Formula formula) {
		geometry.adjustments.add(new NamedGuide(name,formula)) ;
		return this ;
	}	
	
	/**
	 * build returns the same geometry instance each time, so any later builder call changes a
	 * geometry already returned.
	 */
	public CustomGeometry build() { 
		
		if (geometry.bounds == null) {
			GuideBounds bounds = new GuideBounds() ;
			
			// The default bounds cover the whole frame, from (0, 0) to (w, h).
			bounds.left = new ConstantValue(0) ;
			bounds.top = new ConstantValue(0) ;
			bounds.right = new GuideReference("w") ;
			bounds.bottom = new GuideReference("h") ;
			
			geometry.setBounds(bounds) ;
		}
		// The open path is appended here. currentPath is then reset, so a second build does not
		// append it again.
		if (currentPath != null) {
			geometry.paths.add(currentPath) ;
			currentPath = null ;
		}
		
		return geometry ;
	}
}
