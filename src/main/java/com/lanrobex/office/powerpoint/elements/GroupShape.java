/*
 * Shape holding an ordered list of child shapes plus group-level bounds, outline and auto-fit
 * settings, all filled in by GroupShapeBuilder.build.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.elements.types.AutoFitMode;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class GroupShape extends Shape {

	protected List children;
	protected AutoFitMode autoFit;

	protected BaseProperty bounds;
	boolean hasBounds;
	boolean hasOutline;

	protected GroupShape(PPTContext context, Key shapeId, String name) {
		super(context, shapeId, name);
		children = new ArrayList();
	}

	public final ListIterator childIterator() {
		return children.listIterator();
	}


	/**
	 * Always false, so a group passed to GroupShapeBuilder.addChild is never refused as a styled
	 * child.
	 */
	@Override
	public final boolean hasStyle() {
		return false;
	}
}
