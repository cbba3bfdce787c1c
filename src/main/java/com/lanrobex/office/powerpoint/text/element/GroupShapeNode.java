/*
 * Shape that owns an ordered list of child shapes plus a text style, a fill and its own hidden and
 * locked flags, all filled in by GroupShapeBuilder.createShape.
 */
package com.lanrobex.office.powerpoint.text.element;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.text.element.style.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class GroupShapeNode extends Shape {

	protected List children;
	protected TextStyle style;
	protected Fill fill;
	boolean hidden2;
	boolean locked2;

	protected GroupShapeNode(final PPTContext context, final Key id,
			final String name) {
		super(context, id, name);
		this.children = new ArrayList();
	}

	@Override
	public final boolean isPlaceholder() {
		return false;
	}

	/**
	 * The iterator runs over the internal list itself, so its remove, set and add calls change the
	 * group's children.
	 */
	public final ListIterator childIterator() {
		return children.listIterator();
	}

}
