/*
 * Defines shape geometry with formulas that are evaluated into one shared name-to-value map.
 * computeGuides refills the map with "w" and "h", then evaluates adjustments and then guides in
 * list order, so a formula can use any name stored before it and a repeated name overwrites the
 * earlier value. getBounds and getPaths resolve their expressions against that map, so they
 * reflect the last computeGuides call. CustomGeometryBuilder fills the package-private lists.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A shape geometry definition from a list of paths, guides
 * and adjust values.
 *
 */
public final class CustomGeometry extends ShapeGeometry
{

	GuideBounds bounds ;
	List adjustments = new ArrayList() ;
	List paths = new ArrayList() ;
	List guides = new ArrayList() ;

	private Map values = new HashMap() ;
	
	public void setBounds(GuideBounds bounds) {
		this.bounds = bounds ;
	}
	
	@Override
	protected final void computeGuides() {
		// evaluate the guides create a values scope
    	values.clear(); 
		values.put("w", Double.valueOf(width)) ;
		values.put("h", Double.valueOf(height)) ;
		for (Iterator i = adjustments.iterator() ; i.hasNext() ; ) {
			NamedGuide guide = (NamedGuide)i.next() ;
			values.put(guide.name, Double.valueOf(guide.formula.evaluate(values))) ;
		}
		
		for (Iterator i = guides.iterator() ; i.hasNext() ;) {
			NamedGuide guide = (NamedGuide)i.next() ;
			values.put(guide.name, Double.valueOf(guide.formula.evaluate(values))) ;
		}		
		
		
	}
	
	
	@Override
	public final Rect2 getBounds() {
		return new Rect2(
				(int)bounds.left.evaluate(values),
				(int)bounds.top.evaluate(values),
				(int)bounds.right.evaluate(values),
				(int)bounds.bottom.evaluate(values)
				) ;
	}

	@Override
	public final List getPaths() {
		List ps = new ArrayList() ;
		for (Iterator i = paths.iterator() ; i.hasNext() ;) {
			PathSpec spec = (PathSpec)i.next() ;
			PathBuilder path = new PathBuilder() ;
			// Each call to getPaths builds new PathBuilder objects; the stored PathSpec objects
			// are only read.
			path.setStartX(Double.valueOf(spec.startX)) ;
			path.setStartY(Double.valueOf(spec.startY)) ;
			path.setFill(spec.fillMode) ;
			path.setFilled(spec.filled) ;
			path.setStroke(spec.stroke) ;
			
			for (Iterator im = spec.commands.iterator() ; im.hasNext() ;) {
				PathCoordinate coord = (PathCoordinate)im.next() ;
				// Each command is turned into a concrete path element, using the values from the
				// latest computeGuides.
				path.add(coord.resolve(values)) ;
			}		
			ps.add(path) ;
		}		
		return ps ; 
	}

}
