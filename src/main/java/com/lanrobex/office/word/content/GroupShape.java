/*
 * Shape holding an ordered list of child shapes, which may themselves be groups, so refresh flags
 * and cloning recurse down the tree.
 */
package com.lanrobex.office.word.content;

import com.lanrobex.office.wio.docmodel.geometry.ShapeProperty;

import java.util.ArrayList;
import java.util.List;

public class GroupShape extends Shape {
	private static final long serialVersionUID = -6835707534583670732L;
	private List<Shape> children = new ArrayList<Shape>();

	public GroupShape(ShapeProperty shapeProperty) {
		super(shapeProperty);
	}

	public void addShape(Shape shape) {
		children.add(shape);
	}

	@Override
	public List<Shape> getChildren() {
		return children;
	}

	@Override
	public boolean isSingleShape() {
		return false;
	}

	@Override
	public boolean isGroupShape() {
		return true;
	}

	@Override
	public Shape clone() throws CloneNotSupportedException {
		GroupShape shape = new GroupShape(shapeProperty.clone());
		shape.wordX = wordX;
		shape.wordY = wordY;
		// Deep copy: each child is cloned through its concrete type, and a child that reports
		// neither single nor group is left out of the copy.
		for (int i = 0; i != children.size(); i++) {
			Shape child = children.get(i);
			if (child.isSingleShape())
				shape.addShape(((SingleShape) child).clone());
			else if (child.isGroupShape())
				shape.addShape(((GroupShape) child).clone());
		}
		return shape;
	}

	@Override
	public void refresh() {
		// The group's own flag is set before the early return, so an empty group is still marked.
		this.needRefresh = true;
		if (children == null || children.isEmpty()) {
			return;
		}
		for (Shape shape : children) {
			shape.refresh();
		}
	}

	@Override
	public void unrefresh() {
		this.needRefresh = false;
		if (children == null || children.isEmpty()) {
			return;
		}
		for (Shape shape : children) {
			shape.unrefresh();
		}
	}

}
