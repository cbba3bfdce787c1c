/*
 * Component for span properties; BOLD is an Integer key at slot 0 with no default, so
 * propertiesCount must be at least 1.
 */
package com.lanrobex.office.powerpoint.component;

public class SpanProperties extends Component<SpanProperties> {
	private static final long serialVersionUID = 245114970201846783L;

	public static final PropertyKey<SpanProperties, Integer> BOLD =
			PropertyKey.of(0);

	protected SpanProperties(int propertiesCount) {
		super(propertiesCount);
	}

}
