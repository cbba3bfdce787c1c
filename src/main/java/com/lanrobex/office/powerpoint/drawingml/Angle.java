package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import org.xml.sax.Attributes;

/**
 * <b>CT_Angle</b>.
 * <p>
 * This type specifies a generic angle measured in 60,000ths of a degree.
 * 
 */
public class Angle extends XmlElementHandler {

	/**
	 * Angle measured in 60,000ths of a degree.
	 */
	public int value;

	public ColorTransformKind context;

	/**
	 * The context is fixed here, and parsing never changes it.
	 */
	public Angle(ColorTransformKind context) {
		this.context = context;
	}

	/**
	 * val is read without a presence check, so the element must carry it. Example: 5400000 means
	 * 90 degrees.
	 */
	@Override
	public final void parseAttributes(Attributes attributes) {
		value = Integer.parseInt(attributes.getValue("val"));
	}

	@Override
	public final XmlElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_Angle' sholdn't have child element '" + name + "'!");
	}

}
