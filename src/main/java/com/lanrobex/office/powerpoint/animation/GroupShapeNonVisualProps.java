/*
 * Collects the non-visual parts of a group shape: drawing properties, group-specific drawing
 * properties and application properties. It reads no attributes and accepts only cNvPr, cNvGrpSpPr
 * and nvPr children; a repeated child replaces the earlier object, and any other name throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.drawingml.model.NonVisualGroupDrawingShapeProps;

import org.xml.sax.Attributes;

public final class GroupShapeNonVisualProps extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		if ("cNvPr".equals(NodeName)) {
			cNvPr = new NonVisualDrawingProps();
			return cNvPr;
		}
		if ("cNvGrpSpPr".equals(NodeName)) {
			cNvGrpSpPr = new NonVisualGroupDrawingShapeProps();
			return cNvGrpSpPr;
		}
		// Shares ApplicationNonVisualProps with graphic frames, so placeholder and media children
		// parse alike.
		if ("nvPr".equals(NodeName)) {
			nvPr = new ApplicationNonVisualProps();
			return nvPr;
		}
		throw new RuntimeException(
				"Element 'CT_GroupShapeNonVisual' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public NonVisualDrawingProps cNvPr;
	public NonVisualGroupDrawingShapeProps cNvGrpSpPr;
	public ApplicationNonVisualProps nvPr;
	public GroupShapeNonVisualProps(){
	}
}
