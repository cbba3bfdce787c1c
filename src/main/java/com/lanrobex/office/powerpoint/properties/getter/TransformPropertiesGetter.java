/*
 * Reads a shape's transform values (rotation, the two flips, offset, size, child offset and child
 * size) from one TransformProperties object. When that object has no value for a key, it falls
 * back to a chain of bound getters. Each public getter casts the result of getPropertyByName to
 * the expected property class, and the eight length getters share getEMUSWidth. The fallback
 * starts as TransformProperties.DEFAULT_GETTER; bind swaps it and unbind restores it.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.DegreeProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TransformProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class TransformPropertiesGetter {

	private TransformProperties props;
	/**
	 * Next getter in the fallback chain; bind may set it to null, which ends the chain.
	 */
	private TransformPropertiesGetter binding;

	public TransformPropertiesGetter(@Nonnull TransformProperties props) {
		this.props = props;
		binding = TransformProperties.DEFAULT_GETTER;
	}

	public void bind(TransformPropertiesGetter bind) {
		binding = bind;
	}

	public void unbind() {
		binding = TransformProperties.DEFAULT_GETTER;
	}

	/**
	 * Own props win; only a null result recurses into binding, so the first getter along the chain
	 * that holds the key supplies it, and null comes back if the chain ends without one.
	 */
	private Property getPropertyByName(int name) {
		Property p = props.getProperty(name);
		if (p == null) {
			if (binding != null) {
				p = binding.getPropertyByName(name);
			}
		}
		return p;
	}

	public int getRotation() {
		DegreeProperty p = (DegreeProperty) getPropertyByName(TransformProperties.Rotation);
		return p.getValue();
	}

	

	public boolean isHorizontalFlip() {
		BooleanProperty p = (BooleanProperty) getPropertyByName(TransformProperties.HorizontalFlip);
		// Compared with equals against BooleanProperty.TRUE, so any other stored value reads as
		// false.
		return p.equals(BooleanProperty.TRUE);
	}

	public boolean isVerticalFlip() {
		BooleanProperty p = (BooleanProperty) getPropertyByName(TransformProperties.VerticalFlip);
		return p.equals(BooleanProperty.TRUE);
	}

	
	/**
	 * Resolves the key through the chain and returns its raw int; a width of any other type makes
	 * checkArgument throw IllegalArgumentException.
	 */
	private int getEMUSWidth(int name) {
		WidthProperty p = (WidthProperty) getPropertyByName(name);
		// Only widths given in EMUs are accepted.
		Preconditions.checkArgument(p.getType()==WidthProperty.EMUS);
		return p.getValue();
	}
	
	
	public int getOffsetX() {
		return getEMUSWidth(TransformProperties.OffsetX);
	}

	public int getOffsetY() {
		return getEMUSWidth(TransformProperties.OffsetY);
	}

	public int getWidth() {
		return getEMUSWidth(TransformProperties.Width);
	}

	public int getHeight() {
		return getEMUSWidth(TransformProperties.Height);
	}

	public int getChildOffsetX() {
		return getEMUSWidth(TransformProperties.ChildOffsetX);
	}

	public int getChildOffsetY() {
		return getEMUSWidth(TransformProperties.ChildOffsetY);
	}

	public int getChildWidth() {
		return getEMUSWidth(TransformProperties.ChildWidth);
	}

	public int getChildHeight() {
		return getEMUSWidth(TransformProperties.ChildHeight);
	}

}
