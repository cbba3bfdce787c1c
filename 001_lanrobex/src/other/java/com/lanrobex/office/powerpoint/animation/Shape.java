/*
 * Parses a shape element. The useBgFill attribute sets one flag. childElement creates handlers for
 * the non-visual properties, shape properties, style, text body and extension list, then stores
 * and returns each one. Children the shape lacks leave their fields null, so readers of these
 * fields must handle null.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.model.ShapeProperties;
import com.lanrobex.office.powerpoint.drawingml.model.ShapeStyle;
import com.lanrobex.office.powerpoint.drawingml.model.TextBody;
import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Shape
 * 
 */
public final class Shape extends ElementHandler {
	/* 0 */
	public ShapeNonVisual nonVisualProperties;
	/* 1 */
	public ShapeProperties shapeProperties;
	/* 2 */
	public ShapeStyle shapeStyle;
	/* 3 */
	public TextBody textBody;
	/* 4 */
	public ExtensionListModify extensionListModify;
	/* 5 */
	public boolean useBackgroundFill = false;

	@Override
	public final void readAttributes(Attributes attrs) {
		String attr_useBackgroundFill = attrs.getValue("useBgFill");
		if (attr_useBackgroundFill != null) {
			// Defaults to false; only "1" or a case-insensitive "true" sets it, so useBgFill="1"
			// gives true.
			this.useBackgroundFill = (Boolean
					.parseBoolean(attr_useBackgroundFill) || attr_useBackgroundFill
					.equals("1") == true);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("nvSpPr".equals(localName)) {
			nonVisualProperties = new ShapeNonVisual();
			return nonVisualProperties;
		} else {
			if ("spPr".equals(localName)) {
				shapeProperties = new ShapeProperties();
				return shapeProperties;
			} else {
				if ("style".equals(localName)) {
					shapeStyle = new ShapeStyle();
					return shapeStyle;
				} else {
					if ("txBody".equals(localName)) {
						textBody = new TextBody();
						return textBody;
					} else {
						if ("extLst".equals(localName)) {
							extensionListModify = new ExtensionListModify();
							return extensionListModify;
						} else {
							// A name such as "txbody", which differs only in case from txBody, is
							// rejected here.
							throw new RuntimeException(
									"Element 'CT_Shape' sholdn't have child element '"
											+ localName + "'!");
						}
					}
				}
			}
		}
	}

}
