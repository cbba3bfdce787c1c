/*
 * Builds the model of a graphic frame from its child elements: non-visual properties, a 2D
 * transform, the graphical object itself and a modifiable extension list. The element's own
 * attributes are ignored, and any other child name aborts with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.ooxml.base.drawingml.GraphicalObject;
import com.lanrobex.office.powerpoint.drawingml.model.Transform2D;

import org.xml.sax.Attributes;

public final class GraphicFrame extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
	
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		// Children that never appear leave their fields null, so readers of this model must check
		// each one.
		if ("nvGraphicFramePr".equals(NodeName)) {
			nvGraphicFramePr = new GraphicFrameNonVisualProps();
			return nvGraphicFramePr;
		}
		if ("xfrm".equals(NodeName)) {
			xfrm = new Transform2D();
			return xfrm;
		}
		if ("graphic".equals(NodeName)) {
			graphic = new GraphicalObject();
			return graphic;
		}
		if ("extLst".equals(NodeName)) {
			extLst = new ExtensionListModify();
			return extLst;
		}
		throw new RuntimeException(
				"Element 'CT_GraphicalObjectFrame' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public GraphicFrameNonVisualProps nvGraphicFramePr;
	public Transform2D xfrm;
	public GraphicalObject graphic;
	public ExtensionListModify extLst;
}
