/*
 * A Shape with no children: it reports itself as single and not a group, returns null for its
 * children, and sets needRefresh directly.
 */
package com.lanrobex.office.word.content;

import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;

import java.util.List;

public class SingleShape extends Shape {
	
	private static final long serialVersionUID = -8093497490117558109L;

	public SingleShape(ShapeProperty shapeProperty) {
		super(shapeProperty);
	}

	@Override
	public boolean isSingleShape() {
		return true;
	}
	
	@Override
	public boolean isGroupShape() {
		return false;
	}
	
	@Override
	public List<Shape> getChildren() {
		// Null rather than an empty list, so callers must check isGroupShape before iterating.
		return null;
	}
	
	@Override
	public Shape clone() throws CloneNotSupportedException {
		// The copy gets a cloned property plus wordX and wordY; any other state starts as the
		// constructor sets it.
		SingleShape newShape = new SingleShape(shapeProperty.clone());
		newShape.wordX = this.wordX;
		newShape.wordY = this.wordY;
		return newShape;
	}

	@Override
	public void refresh() {
		needRefresh = true;
	}

	@Override
	public void unrefresh() {
		needRefresh = false;
	}
}
