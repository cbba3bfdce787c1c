/*
 * Gathers the non-visual parts of a picture, which has no attributes. cNvPr, cNvPicPr and nvPr
 * each create a handler that is stored and returned.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.model.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.drawingml.model.NonVisualPictureProperties;
import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Non-Visual Picture Properties
 * 
 */
public final class PictureNonVisual extends ElementHandler {
	/* 0 */
	public NonVisualDrawingProps nonVisualProperties;
	/* 1 */
	public NonVisualPictureProperties pictureProperties;
	/* 2 */
	public ApplicationNonVisualProps nonVisualPresentationProperties;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("cNvPr".equals(localName)) {
			nonVisualProperties = new NonVisualDrawingProps();
			return nonVisualProperties;
		} else {
			if ("cNvPicPr".equals(localName)) {
				pictureProperties = new NonVisualPictureProperties();
				return pictureProperties;
			} else {
				if ("nvPr".equals(localName)) {
					// nvPr gets ApplicationNonVisualProps from this package, while the other two
					// handlers come from the drawing model package.
					nonVisualPresentationProperties = new ApplicationNonVisualProps();
					return nonVisualPresentationProperties;
				} else {
					// Anything else, including a known name in the wrong case, throws a
					// RuntimeException.
					throw new RuntimeException(
							"Element 'CT_PictureNonVisual' sholdn't have child element '"
									+ localName + "'!");
				}
			}
		}
	}

}
