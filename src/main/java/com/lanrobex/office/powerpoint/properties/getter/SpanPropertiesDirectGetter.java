/*
 * Reads span properties from one SpanProperties set and falls back, key by key, to a bound getter
 * that starts as SpanProperties.DEFAULT_GETTER. bind(null) restores that default, so a lookup
 * always has a fallback getter to ask.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SpanProperties;

public class SpanPropertiesDirectGetter extends SpanPropertiesGetterBase {

	private SpanProperties props;
	private SpanPropertiesGetterBase binding;

	public SpanPropertiesDirectGetter(SpanProperties props) {
		this.props = props;
		this.binding = SpanProperties.DEFAULT_GETTER;
	}

	public void bind(SpanPropertiesGetterBase binding) {
		if (binding == null) {
			this.binding = SpanProperties.DEFAULT_GETTER;
		} else {
			this.binding = binding;
		}
	}

	@Override
	protected Property getProperty(int name) {
		Property p = props.getProperty(name);
		if (p == null) {
			p = binding.getProperty(name);
		}
		return p;
	}

}
