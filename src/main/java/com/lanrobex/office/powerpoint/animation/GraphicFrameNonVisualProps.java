/*
 * Gathers the three non-visual parts of a graphic frame: general drawing properties,
 * frame-specific properties and the application properties handled by ApplicationNonVisualProps.
 * Attributes are ignored, and only cNvPr, cNvGraphicFramePr and nvPr are accepted as children; any
 * other name throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.drawingml.model.NonVisualGraphicFrameProperties;

import org.xml.sax.Attributes;

public final class GraphicFrameNonVisualProps extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		if ("cNvPr".equals(NodeName)) {
			cNvPr = new NonVisualDrawingProps();
			return cNvPr;
		}
		if ("cNvGraphicFramePr".equals(NodeName)) {
			cNvGraphicFramePr = new NonVisualGraphicFrameProperties();
			return cNvGraphicFramePr;
		}
		// nvPr uses the same handler as group shapes, so its flags and media children are read the
		// same way here.
		if ("nvPr".equals(NodeName)) {
			nvPr = new ApplicationNonVisualProps();
			return nvPr;
		}
		throw new RuntimeException(
				"Element 'CT_GraphicalObjectFrameNonVisual' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public NonVisualDrawingProps cNvPr;
	public NonVisualGraphicFrameProperties cNvGraphicFramePr;
	public ApplicationNonVisualProps nvPr;
}
