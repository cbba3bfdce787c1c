/*
 * Component subtype with no keys of its own; the caller chooses how many property slots it has.
 */
package com.lanrobex.office.powerpoint.component;

public class PlaceholderComponent extends Component<PlaceholderComponent> {
	private static final long serialVersionUID = 4297343177630232910L;

	protected PlaceholderComponent(int propertiesCount) {
		super(propertiesCount);
	}
}
