/*
 * Serves paragraph property lookups from a single ParagraphProperties set, with no list-level
 * fallback, through the shared accessors of its base class.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class ParagraphPropertiesDirectGetter extends ParagraphPropertiesGetterBase {

	private ParagraphProperties props;

	public ParagraphPropertiesDirectGetter(@Nonnull ParagraphProperties props) {
		// Rejects a null set at construction with NullPointerException, so getProperty never
		// dereferences null.
		this.props = Preconditions.checkNotNull(props);
	}

	@Override
	protected Property getProperty(int name) {
		return props.getProperty(name);
	}

}
