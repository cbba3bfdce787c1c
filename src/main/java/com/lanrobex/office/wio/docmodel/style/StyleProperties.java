/*
 * Property map for style-level flags and UI priority, with ids formed as 1200 plus offsets 0 to 7.
 * A shared static DEFAULTS instance, filled once in the static block, answers for ids a given
 * instance has not set.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

public class StyleProperties extends HashMapElementProperties {

	/**
	 * Shared by every instance, so changing it alters the fallback for all styles.
	 */
	public static final StyleProperties DEFAULTS = new StyleProperties();

	private static final long serialVersionUID = 1L;

	private static final int SP = 1200;

	public static final int AutoRedefine = SP + 3;

	public static final int IsCustomStyle = SP;

	public static final int IsHidden = SP + 4;

	public static final int IsSemiHidden = SP + 6;

	public static final int Locked = SP + 5;

	public static final int UIPriority = SP + 1;

	public static final int UnhideWhenUsed = SP + 2;

	public static final int qFormat = SP + 7;

	static {
		DEFAULTS.setProperty(IsCustomStyle, BooleanProperty.FALSE);
		DEFAULTS.setProperty(UIPriority, IntProperty.create(99));
		DEFAULTS.setProperty(UnhideWhenUsed, BooleanProperty.FALSE);
		DEFAULTS.setProperty(AutoRedefine, BooleanProperty.FALSE);
		DEFAULTS.setProperty(IsHidden, BooleanProperty.FALSE);
		DEFAULTS.setProperty(Locked, BooleanProperty.FALSE);
		DEFAULTS.setProperty(IsSemiHidden, BooleanProperty.FALSE);
		DEFAULTS.setProperty(qFormat, BooleanProperty.FALSE);
	}

	/**
	 * Looks up the instance's own entry first, then DEFAULTS. An id found in neither throws
	 * IllegalArgumentException, and a non-boolean property yields false. For example, an unset
	 * IsHidden reads DEFAULTS and returns false.
	 */
	protected boolean getBooleanProperty(int id) {
		boolean val = false;
		Property p = getProperty(id);
		if (p == null) {
			p = DEFAULTS.getProperty(id);
		}
		if (p != null) {
			if (p instanceof BooleanProperty) {
				BooleanProperty bp = (BooleanProperty) p;
				val = bp.getBooleanValue();
			}
		} else {
			throw new IllegalArgumentException("Wrong property.");
		}
		return val;
	}

	/**
	 * Same lookup order; a non-integer property yields -1. For example, an unset UIPriority
	 * returns 99.
	 */
	protected int getIntProperty(int id) {
		int val = -1;
		Property p = getProperty(id);
		if (p == null) {
			p = DEFAULTS.getProperty(id);
		}
		if (p != null) {
			if (p instanceof IntProperty) {
				IntProperty bp = (IntProperty) p;
				val = bp.getValue();
			}
		} else {
			throw new IllegalArgumentException("Wrong property.");
		}
		return val;
	}
}
