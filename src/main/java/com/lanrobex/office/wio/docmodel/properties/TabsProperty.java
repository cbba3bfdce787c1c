/*
 * An array property whose elements are TabElement tab stops; it passes them unchanged to
 * ArrayProperty.
 */
package com.lanrobex.office.wio.docmodel.properties;

import java.util.ArrayList;

public class TabsProperty extends ArrayProperty
{
	private static final long serialVersionUID = -4232740734093108299L;

	public TabsProperty(ArrayList<TabElement> val)
	{
		super(val);
	}
}
