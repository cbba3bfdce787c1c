/*
 * Abstract base for math items; getProperty looks a name up in a property map that the caller
 * passes in.
 */
package com.lanrobex.office.powerpoint.math;

import com.lanrobex.office.powerpoint.properties.Property;

import java.util.Map;

/**
 * MathElem 基类
 */
public abstract class MathElem {
	/**
	 * Returns null when the map is null, empty, or has no entry for propName.
	 */
	public Property getProperty(Map<String, Property> optrs, String propName){
		if(optrs != null && optrs.size() > 0){
			Property property = optrs.get(propName);
			if(property != null){
				return property;
			}
		}
		return null;
	}
}
