/*
 * Collects child shapes and group settings, then build has the inherited createShape make the
 * GroupShape and copies everything across. newShape defers to newGroupShape, the hook a subclass
 * overrides to return its own GroupShape type. Styled children are refused when added, and
 * setStyle and placeholder always throw, so a group built here never carries a style.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.elements.types.AutoFitMode;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.ShapeStyle;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.ArrayList;
import java.util.List;

public class GroupShapeBuilder extends ShapeBuilder {

	private boolean hasBounds = false;
	private boolean hasOutline = false;

	private List children;

	private BaseProperty bounds;
	private AutoFitMode autoFit;

	public GroupShapeBuilder(Key shapeId, String name) {
		super(shapeId, name);

		children = new ArrayList();
	}


	public final GroupShapeBuilder setHasBounds(boolean hasBounds) {
		this.hasBounds = hasBounds;
		return this;
	}

	public final GroupShapeBuilder setHasOutline(boolean hasOutline) {
		this.hasOutline = hasOutline;
		return this;
	}

	/**
	 * A child whose hasStyle is true goes to rejectNested, which throws before the child is
	 * stored; a null child fails on the hasStyle call itself.
	 */
	public final GroupShapeBuilder addChild(Shape child) {
		if(child.hasStyle()) {
			rejectNested();
		}
		this.children.add(child);
		return this;
	}

	/**
	 * Protected so a subclass can change how styled children are refused; if an override returns
	 * normally, the styled child is still added.
	 */
	protected void rejectNested() {
		throw new IllegalStateException();
	}

	public final GroupShapeBuilder setBounds(BaseProperty bounds) {
		this.bounds = bounds;
		return this;
	}

	public final GroupShapeBuilder setAutoFit(AutoFitMode autoFit) {
		this.autoFit = autoFit;
		return this;
	}



	@SuppressWarnings({"unchecked", "cast", "RedundantCast"})
	public final GroupShape build(PPTContext context) {
		GroupShape s = (GroupShape) super.createShape(context);
		s.hasBounds = hasBounds;
		s.hasOutline = hasOutline;
		// The child references are appended to the shape's own list, so children added to this
		// builder afterwards do not reach a shape built earlier.
		s.children.addAll(this.children);
		s.bounds = this.bounds;
		s.autoFit = this.autoFit;
		return s;
	}


	protected GroupShape newGroupShape(PPTContext context, Key shapeId, String name) {
		return new GroupShape(context, shapeId, name);
	}

	public static GroupShapeBuilder placeholder() {
		throw new IllegalStateException("GroupShape is a placeHolder??");
	}

	@Override
	protected Shape newShape(PPTContext context, Key shapeId, String name) {
		return newGroupShape(context, shapeId, name);
	}


	@Override
	public final Shape createShape(PPTContext context) {
		return build(context);
	}

	/**
	 * Groups cannot be a placeholder, so setting a style always throws.
	 */
	@Override
	public final ShapeBuilder setStyle(ShapeStyle style) {
		return placeholder();
	}

}
