/*
 * Adds null handling and typed access on top of the raw lookup that subclasses implement in
 * getPropertyImpl. getProperty turns the Property.NULL marker into null, and each typed getter
 * returns its default for null and casts otherwise.
 */
package com.lanrobex.office.powerpoint.properties;

public abstract class ElementPropertiesBase {

	/**
	 * 获取属性值，
	 */
	public abstract Property getPropertyImpl(int name);

	public final boolean getBooleanProperty(int name, boolean defaultValue) {
		Property p = getProperty(name);
		// A stored property of another type throws ClassCastException instead of falling back to
		// the default.
		return p == null ? defaultValue : ((BooleanProperty) p)
				.getBooleanValue();
	}

	public final double getPercentageProperty(int name,
			double defaultValue) {
		Property p = getProperty(name);
		return p == null ? defaultValue : ((PercentageProperty) p).getPercentage();
	}

	/** 获取整数值属性 */
	public final int getIntProperty(int name, int defaultValue) {
		Property p = getProperty(name);
		return p == null ? defaultValue : ((IntProperty) p).getValue();
	}

	/**
	 * 根据给定标识符获取属性。<br /> 如果属性仍然找不到，将返回null。
	 * 
	 * @param name
	 *            属性标识符，参考标识符列表定义
	 * @return 返回找到的属性或null
	 */
	public final Property getProperty(int name) {
		Property p = getPropertyImpl(name);
		// Identity check against the shared marker.
		return p == Property.NULL ? null : p;
	}

	/**
	 * Overridable hook that by default behaves exactly like getProperty.
	 */
	public Property getSpecificProperty(int name) {
		return getProperty(name);
	}
}
