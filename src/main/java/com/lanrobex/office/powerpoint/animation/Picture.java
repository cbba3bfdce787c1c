/*
 * Assembles a picture element from its children. Non-visual properties, blip fill, shape
 * properties, style and an extension list each go to a typed handler held in a field. Every
 * AlternateContent child is captured by a generic handler and appended to alternateContents. No
 * attribute of the element is read, and any other child aborts the parse.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawingml.ShapeProperties;
import com.lanrobex.office.powerpoint.drawingml.ShapeStyle;
import com.lanrobex.office.powerpoint.parser.XmlElement;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Picture extends XmlElementHandler {
	public PictureNonVisualProperties nonVisualProps;
	public BlipFillProperties blipFill;
	public ShapeProperties shapeProperties;
	public ShapeStyle style;
	public ExtensionListModify extensionList;
	// fall back节点
	public List alternateContents = new ArrayList();

	/**
	 * Left empty because no attribute of this element is read.
	 */
	@Override
	public final void applyAttributes(Attributes atts) {
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("nvPicPr".equals(qName)) {
			nonVisualProps = new PictureNonVisualProperties();
			return nonVisualProps;
		}
		if ("blipFill".equals(qName)) {
			blipFill = new BlipFillProperties();
			return blipFill;
		}
		if ("spPr".equals(qName)) {
			shapeProperties = new ShapeProperties();
			return shapeProperties;
		}
		if ("style".equals(qName)) {
			style = new ShapeStyle();
			return style;
		}

		if ("extLst".equals(qName)) {
			extensionList = new ExtensionListModify();
			return extensionList;
		}
		
		// AlternateContent may occur more than once, so each occurrence is appended to a list
		// rather than overwriting one field.
		if ("AlternateContent".equals(qName)) {
			XmlElement alternate = new XmlElement();
			alternateContents.add(alternate);
			return alternate;
		}

		throw new RuntimeException(
				"Element 'CT_Picture' sholdn't have child element '" 
				+ qName + "'!");
	}

}
