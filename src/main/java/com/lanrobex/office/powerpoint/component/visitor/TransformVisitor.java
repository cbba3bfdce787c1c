/*
 * Typed getters and setters for rotation, horizontal and vertical flip, offset, extents, child
 * offset and child extents of a TransformComponent. Each getter resolves through the inherited
 * lookup of ComponentVisitor, and each setter writes only to the wrapped element. Every getter
 * catches Throwable, including a ClassCastException from a slot holding another type, and then
 * returns its preset fallback.
 */
package com.lanrobex.office.powerpoint.component.visitor;

import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;
import com.lanrobex.office.powerpoint.connection.SoftConnection;

public class TransformVisitor extends ComponentVisitor<TransformComponent> {
	public TransformVisitor(SoftConnection<TransformComponent> component) {
		super(component);
	}

	public Integer getRotation() {
		// The zero fallback survives only if getProperty throws. A lookup that finds no value
		// anywhere and has no key default returns null, not 0.
		Integer i = 0;
		try {
			i = getProperty(TransformComponent.Rotation);
		} catch (Throwable e) {
		}
		return i;
	}

	public void setRotation(Integer rotation) {
		// Passing null removes the local rotation, so reads inherit from the parent chain again.
		setProperty(TransformComponent.Rotation, rotation);
	}

	public Boolean isHorizontalFlip() {
		Boolean b = false;
		try {
			b = getProperty(TransformComponent.HorizontalFlip);
		} catch (Throwable e) {
		}
		return b;
	}

	public void setHorizontalFlip(Boolean horizontalFlip) {
		setProperty(TransformComponent.HorizontalFlip, horizontalFlip);
	}

	public Boolean isVerticalFlip() {
		Boolean b = false;
		try {
			b = getProperty(TransformComponent.VerticalFlip);
		} catch (Throwable e) {
		}
		return b;
	}

	public void setVerticalFlip(Boolean verticalFlip) {
		setProperty(TransformComponent.VerticalFlip, verticalFlip);
	}

	public Coordinate getOffset() {
		// A new zero coordinate is built on every call, but it is returned only when the lookup
		// throws; otherwise the looked-up value, possibly null, replaces it.
		Coordinate c = new Coordinate(0L, 0L);
		try {
			c = getProperty(TransformComponent.Offset);
		} catch (Throwable e) {
		}
		return c;
	}

	public void setOffset(Coordinate coordinate) {
		setProperty(TransformComponent.Offset, coordinate);
	}

	public Size getExtents() {
		// As with the offset, the zero size is kept only when the lookup throws.
		Size s = new Size(0L, 0L);
		try {
			s = getProperty(TransformComponent.Extents);
		} catch (Throwable e) {
		}
		return s;
	}

	public void setExtents(Size size) {
		setProperty(TransformComponent.Extents, size);
	}

	public Coordinate getChildOffset() {
		Coordinate c = new Coordinate(0L, 0L);
		try {
			c = getProperty(TransformComponent.ChildOffset);
		} catch (Throwable e) {
		}
		return c;
	}

	public void setChildOffset(Coordinate coordinate) {
		setProperty(TransformComponent.ChildOffset, coordinate);
	}

	public Size getChildExtents() {
		Size s = new Size(0L, 0L);
		try {
			s = getProperty(TransformComponent.ChildExtents);
		} catch (Throwable e) {
		}
		return s;
	}

	public void setChildExtents(Size size) {
		setProperty(TransformComponent.ChildExtents, size);
	}
}
