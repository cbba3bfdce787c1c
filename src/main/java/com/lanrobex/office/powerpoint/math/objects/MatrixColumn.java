/*
 * Describes matrix column properties kept in the column's own name-to-property map instead of an
 * operator. Count and ColumnJc look up "count" and "mcJc" in that map, defaulting to 1 and
 * HorizontalAlignment.center.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.objects.ext.HorizontalAlignment;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.Property;

import java.util.HashMap;
import java.util.Map;

public class MatrixColumn extends MathElem {

	private Map<String, Property> props = new HashMap<String, Property>();

	public MatrixColumn() {
	};

	public MatrixColumn(Map<String, Property> props) {
		this.props = props;
	}

	public Map<String, Property> getProps() {
		return props;
	}

	public void setProps(Map<String, Property> props) {
		this.props = props;
	}

	/**
	 * Because this puts into the map, it replaces any property already stored under the same name;
	 * when the map came from the constructor or setProps, the caller's map is changed.
	 */
	public void addProp(String name, Property prop) {
		this.props.put(name, prop);
	}

	public IntProperty Count() {
		Property prop = getProperty(this.props, "count");
		return ((prop != null) ? (IntProperty) prop : IntProperty.create(1));
	}

	public EnumProperty ColumnJc() {
		Property prop = getProperty(this.props, "mcJc");
		return ((prop != null) ? (EnumProperty) prop : EnumProperty.create(HorizontalAlignment.center));
	}
}
