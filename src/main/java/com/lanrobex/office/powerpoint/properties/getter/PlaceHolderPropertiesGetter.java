/*
 * Maps each placeholder key to a plain Java value by one lookup in the wrapped properties and a
 * cast to the class that key is expected to hold. Getters share only the wrapped object, cache
 * nothing and can be called in any order.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.PlaceHolderProperties;
import com.lanrobex.office.powerpoint.properties.ext.PlaceHolderStyle;

import javax.annotation.CheckForNull;

/**
 * Reads placeholder properties directly, with no default fallback. props must be non-null.
 */
public class PlaceHolderPropertiesGetter {

	private PlaceHolderProperties props;

	public PlaceHolderPropertiesGetter(PlaceHolderProperties props) {
		this.props = props;
	}

	@SuppressWarnings("unchecked")
	@CheckForNull
	public PlaceHolderStyle.Type getType() {
		// Only the EnumProperty class is checked at runtime; the enum type argument is erased, so
		// an entry holding the wrong enum type fails later at the caller.
		EnumProperty<PlaceHolderStyle.Type> p = (EnumProperty<PlaceHolderStyle.Type>) props.getProperty(PlaceHolderProperties.Type);
		if (p != null) {
			return p.getValue();
		}
		return null;
	}

	public boolean isHorizontal() {
		// A stored entry of a class other than BooleanProperty throws ClassCastException here,
		// before the null check is reached.
		BooleanProperty p = (BooleanProperty) props.getProperty(PlaceHolderProperties.Horizontal);
		if (p != null) {
			return p.getBooleanValue();
		}
		// An absent orientation reads as horizontal.
		return true;
	}

	@CheckForNull
	public Integer getIndex() {
		// Boxed so an absent index can be told apart from index 0; unboxing the null result into
		// an int throws NullPointerException.
		IntProperty p = (IntProperty) props.getProperty(PlaceHolderProperties.Index);
		if (p != null) {
			return p.getValue();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@CheckForNull
	public PlaceHolderStyle.Size getSize() {
		EnumProperty<PlaceHolderStyle.Size> p = (EnumProperty<PlaceHolderStyle.Size>) props.getProperty(PlaceHolderProperties.Size);
		if (p != null) {
			return p.getValue();
		}
		return null;
	}

	public boolean hasCustomPrompt() {
		BooleanProperty p = (BooleanProperty) props.getProperty(PlaceHolderProperties.HasCustomPrompt);
		if (p != null) {
			return p.getBooleanValue();
		}
		// An absent entry reads as true, like isHorizontal. Type, index and size read as null
		// instead.
		return true;
	}

}
