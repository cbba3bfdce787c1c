/*
 * Builds GroupShapeNode instances. createShape(PPTContext) calls ShapeBuilder.build, which reaches
 * the overridden three-argument createShape and so createGroupNode. The group's hidden and locked
 * flags, children, fill and style are then copied onto the node. build takes the same path.
 * Setting geometry on a group throws, and placeholder shapes are refused as children.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.MediaProperties;
import com.lanrobex.office.powerpoint.text.element.style.TextStyle;

import java.util.ArrayList;
import java.util.List;

public class GroupShapeBuilder extends ShapeBuilder {

	private List children;
	private Fill fill;
	private boolean hidden3;
	private TextStyle style;
	private boolean locked;

	/**
	 * Always throws; setGeometry returns its result, so setting geometry on a group fails instead
	 * of returning a builder.
	 */
	public static GroupShapeBuilder placeholder() {
		throw new IllegalStateException("GroupShape is a placeHolder??");
	}

	public GroupShapeBuilder(final Key id, final String name) {
		super(id, name);
		this.hidden3 = false;
		this.locked = false;
		this.children = new ArrayList();
	}

	public final GroupShapeNode createShape(final PPTContext context) {
		final GroupShapeNode shape = (GroupShapeNode) super.build(context);
		shape.hidden2 = this.hidden3;
		shape.locked2 = this.locked;
		// Children are appended to the node's own list, so later addChild calls do not change
		// nodes already built; the Shape objects themselves are shared.
		shape.children.addAll(this.children);
		shape.fill = this.fill;
		shape.style = this.style;
		return shape;
	}

	public final GroupShapeBuilder setStyle(final TextStyle style) {
		this.style = style;
		return this;
	}

	/**
	 * A child whose isPlaceholder is true makes addChildrenUnsupported throw before the add. For a
	 * plain Shape that means a geometry reference was set; group nodes always report false.
	 */
	public final GroupShapeBuilder addChild(final Shape shape) {
		if (shape.isPlaceholder()) {
			addChildrenUnsupported();
		}
		this.children.add(shape);
		return this;
	}

	public final GroupShapeBuilder setFill(final Fill fill) {
		this.fill = fill;
		return this;
	}

	public final GroupShapeBuilder setHidden(final boolean hidden) {
		this.hidden3 = hidden;
		return this;
	}

	@Override
	protected Shape createShape(final PPTContext context, final Key id,
			final String name) {
		return createGroupNode(context, id, name);
	}

	@Override
	public final ShapeBuilder setGeometry(final MediaProperties geometry) {
		return placeholder();
	}

	protected void addChildrenUnsupported() {
		throw new IllegalStateException();
	}

	/**
	 * Overridable factory so subclasses can supply a GroupShapeNode subtype; createShape casts the
	 * built shape to GroupShapeNode.
	 */
	protected GroupShapeNode createGroupNode(final PPTContext context,
			final Key id, final String name) {
		return new GroupShapeNode(context, id, name);
	}

	@Override
	public final Shape build(final PPTContext context) {
		return createShape(context);
	}

	public final GroupShapeBuilder setLocked(boolean locked) {
		this.locked = locked;
		return this;
	}

}
