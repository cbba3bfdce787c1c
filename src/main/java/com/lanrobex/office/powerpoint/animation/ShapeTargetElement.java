/*
 * Holds a shape target element: the required spid attribute and at most one handler per kind of
 * child, for background, sub-shape, chart, text or graphic targets.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.GraphicElement;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class ShapeTargetElement extends XmlElementHandler {

	public GraphicElement graphicElement;

	public EmptyElement background;

	public TextElement textElement;

	public SubShapeElement subShape;

	public OleChartElement chartElement;

	public String shapeId;

	@Override
	public final void readAttributes(Attributes attributes) {
		applyAttributes(attributes);
	}

	public final void applyAttributes(Attributes attributes) {
		// A missing spid makes new String(null) throw NullPointerException.
		shapeId = new String(attributes.getValue("spid"));
	}

	@Override
	public final XmlElementHandler createChild(String qName) {
		return openChild(qName);
	}

	public final XmlElementHandler openChild(String qName) {
		if ("bg".equals(qName)) {
			background = new EmptyElement();
			return background;
		} else if ("subSp".equals(qName)) {
			subShape = new SubShapeElement();
			return subShape;
		} else if ("oleChartEl".equals(qName)) {
			chartElement = new OleChartElement();
			return chartElement;
		} else if ("txEl".equals(qName)) {
			textElement = new TextElement();
			return textElement;
		} else if ("graphicEl".equals(qName)) {
			graphicElement = new GraphicElement();
			return graphicElement;
		}

		throw new RuntimeException("Element 'CT_TLShapeTargetElement' sholdn't have child element '" + qName + "'!");
	}

}
