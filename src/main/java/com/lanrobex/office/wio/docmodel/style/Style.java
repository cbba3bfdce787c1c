/*
 * Base of all style kinds: holds a name, a base style id, a default flag and a StyleProperties map
 * of style flags, and leaves the kind to getType. The boolean and integer getters read the style's
 * own map, which falls back to StyleProperties.DEFAULTS for unset entries. Each setter stores a
 * new property object in that map. initCopy remaps the base id through a DocumentMapper, and
 * subclasses extend it for their own ids and properties.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.wio.docmodel.impl.DocumentCloneable;
import com.lanrobex.office.wio.docmodel.impl.DocumentMapper;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

import java.io.Serializable;

public abstract class Style implements Serializable, DocumentCloneable {

	private static final long serialVersionUID = -7329203049374496618L;
	/**
	 * Type of paragraph style: PARAGRAPH_STYLE.
	 */
	public static final int PARAGRAPH_STYLE = 0;
	/**
	 * Type of style used for runs: SPAN_STYLE.
	 */
	public static final int SPAN_STYLE = 1;
	/**
	 * Type of table style: TABLE_STYLE.
	 */
	public static final int TABLE_STYLE = 2;
	/**
	 * Type of listnumbering style: NUMBERING_STYLE.
	 */
	public static final int NUMBERING_STYLE = 3;

	/**
	 * -1 means the style has no base style.
	 */
	protected int _baseID = -1;

	/**
	 * Style name.
	 */
	private String _name;

	/**
	 * Per-style map; getProperty returns only what was set here, without the shared defaults that
	 * the typed getters fall back to.
	 */
	private StyleProperties _styleProps = new StyleProperties();

	/**
	 * Kept outside the property map. Styles reads it when a style is added or deserialized to pick
	 * the default of each type, so it must be set before addStyle.
	 */
	private boolean _default;

	public int getBaseID() {
		return _baseID;
	}

	public abstract int getType();

	public String getName() {
		return _name;
	}

	public Property getProperty(int id) {
		return _styleProps.getProperty(id);
	}

	/**
	 * An unset priority reads as 99 from StyleProperties.DEFAULTS.
	 */
	public int getUIPriority() {
		return _styleProps.getIntProperty(StyleProperties.UIPriority);
	}

	/**
	 * Leaves -1 alone; otherwise the base id is replaced by the id that dm.copyStyle returns.
	 */
	public void initCopy(DocumentMapper dm) {
		int baseID = getBaseID();
		if (baseID != -1)
			setBaseID(dm.copyStyle(baseID));
	}

	public boolean isAutoRedefine() {
		return _styleProps.getBooleanProperty(StyleProperties.AutoRedefine);
	}

	public boolean isCustomStyle() {
		return _styleProps.getBooleanProperty(StyleProperties.IsCustomStyle);
	}

	public boolean isDefault() {
		return _default;
	}

	public boolean isHidden() {
		return _styleProps.getBooleanProperty(StyleProperties.IsHidden);
	}

	public boolean isLocked() {
		return _styleProps.getBooleanProperty(StyleProperties.Locked);
	}

	public boolean isSemiHidden() {
		return _styleProps.getBooleanProperty(StyleProperties.IsSemiHidden);
	}

	public boolean isUnhideWhenUsed() {
		return _styleProps.getBooleanProperty(StyleProperties.UnhideWhenUsed);
	}

	public void setAutoRedefine(boolean autoRedefine) {
		setProperty(StyleProperties.AutoRedefine,
				BooleanProperty.create(autoRedefine));
	}

	/**
	 * Sets the ID key determining a style corresponding to base style of this
	 * one.
	 */
	public void setBaseID(int id) {
		_baseID = id;
	}

	public void setCustomStyle(boolean isCustomStyle) {
		setProperty(StyleProperties.IsCustomStyle,
				BooleanProperty.create(isCustomStyle));
	}

	public void setDefault(boolean isDefault) {
		_default = isDefault;
	}

	public void setHidden(boolean hidden) {
		setProperty(StyleProperties.IsHidden, BooleanProperty.create(hidden));
	}

	public void setLocked(boolean locked) {
		setProperty(StyleProperties.Locked, BooleanProperty.create(locked));
	}

	/**
	 * Sets style name.
	 */
	public void setName(String name) {
		_name = name;
	}

	public void setProperty(int id, Property value) {
		_styleProps.setProperty(id, value);
	}

	public void setSemiHidden(boolean semiHidden) {
		setProperty(StyleProperties.IsSemiHidden,
				BooleanProperty.create(semiHidden));
	}

	public void setUIPriority(int p) {
		setProperty(StyleProperties.UIPriority, IntProperty.create(p));
	}

	public void setUnhideWhenUsed(boolean isUnhideWhenUsed) {
		setProperty(StyleProperties.UnhideWhenUsed,
				BooleanProperty.create(isUnhideWhenUsed));
	}

}
