/*
 * Operator properties keyed by name, plus span properties; addProp puts entries into the map, and
 * that map can be handed to MathElem.getProperty for lookup.
 */
package com.lanrobex.office.powerpoint.math;

import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SpanProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * 存放Operator属性
 */
public class MathOperator {
	
	private Map<String, Property> optrs = new HashMap<String, Property>();
	
	private SpanProperties spanProp;
	
	public MathOperator(){
	}
	
	public MathOperator(Map<String, Property> optrs, SpanProperties spanProp){
		this.optrs = optrs;
		this.spanProp = spanProp;
	}

	public Map<String, Property> getOptrs() {
		return optrs;
	}

	public void setOptrs(Map<String, Property> optrs) {
		this.optrs = optrs;
	}
	
	/**
	 * A repeated propName replaces the earlier property because this is a Map put; after the
	 * map-taking constructor it writes into the caller's map.
	 */
	public void addProp(String propName, Property prop){
		this.optrs.put(propName, prop);
	}

	public SpanProperties getSpanProp() {
		return spanProp;
	}

	public void setSpanProp(SpanProperties spanProp) {
		this.spanProp = spanProp;
	}
}
