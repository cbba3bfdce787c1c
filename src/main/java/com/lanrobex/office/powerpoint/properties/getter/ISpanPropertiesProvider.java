package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.Property;

import javax.annotation.CheckForNull;

/**
 * Gives span properties from another source (such as a table part style) by list level and
 * property id; null when it has none for them.
 */
public interface ISpanPropertiesProvider {

	@CheckForNull
	Property getSpanPropery(int level, int id);
}
