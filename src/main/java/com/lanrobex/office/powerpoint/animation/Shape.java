/*
 * Parses a shape element into its non-visual properties, shape properties, style, text body and
 * extension list, each created by createChild when its element appears. It also reads the
 * useBgFill flag from the attributes.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.ShapeProperties;
import com.lanrobex.office.powerpoint.ooxml.parser.drawingml.ShapeStyle;
import com.lanrobex.office.powerpoint.ooxml.parser.drawingml.TextBody;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class Shape extends XmlElementHandler {

	/**
	 * Each known child name installs a new handler in its field, replacing any earlier one. extLst
	 * here uses ExtensionListModify rather than ExtensionList. Unknown names throw a
	 * RuntimeException.
	 */
	@Override
	public final XmlElementHandler createChild(String name) {
		if ("nvSpPr".equals(name)) {
			nonVisualProps = new ShapeNonVisual();
			return nonVisualProps;
		}
		else if ("spPr".equals(name)) {
			shapeProperties = new ShapeProperties();
			return shapeProperties;
		}
		else if ("style".equals(name)) {
			style = new ShapeStyle();
			return style;
		}
		else if ("txBody".equals(name)) {
			textBody = new TextBody();
			return textBody;
		}
		else if ("extLst".equals(name)) {
			extensions = new ExtensionListModify();
			return extensions;
		}
		throw new RuntimeException("Element 'CT_Shape' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		// "1" or "true" in any case sets the flag; any other value clears it.
		if ((v = attr.getValue("useBgFill")) != null) {
			useBgFill = Boolean.parseBoolean(v) || "1".equals(v);
		}
	}

	public boolean useBgFill = false;
	public ShapeNonVisual nonVisualProps;
	public ShapeProperties shapeProperties;
	public ShapeStyle style;
	public TextBody textBody;
	public ExtensionListModify extensions;
}
