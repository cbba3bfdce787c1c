/*
 * A container property that holds one list level's LvlProperties; DEFAULTS wraps
 * LvlProperties.DEFAULTS.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class LvlDefinitionProperty extends ContainerProperty {

	private static final long serialVersionUID = -2627788208698723897L;
	
	public static final LvlDefinitionProperty DEFAULTS = new LvlDefinitionProperty(LvlProperties.DEFAULTS);

	public LvlDefinitionProperty(LvlProperties props) {
		super(props);
	}

}
