/*
 * A list-backed property whose elements are the TabElement entries given at construction, stored
 * through ArrayProperty.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.List;

public class TabsProperty extends ArrayProperty<TabElement> {

	private static final long serialVersionUID = -7505738752262762157L;

	public TabsProperty(List<TabElement> elements) {
		super(elements);
	}

}
