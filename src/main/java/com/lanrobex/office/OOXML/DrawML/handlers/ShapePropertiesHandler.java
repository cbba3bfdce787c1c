/*
 * Dispatches the children of a shape properties element to handlers that all share one
 * ShapeBuilder. These cover the transform, custom or preset geometry, five kinds of fill, and the
 * outline. The builder receives each part as its child element is parsed. Because it is passed to
 * the fill handlers and to SpprLineHandler, the builder must also serve as their fill and line
 * consumer.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.ShapeBuilder;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprBlipFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprGradFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprNoFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprPatternFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprSolidFillHandler;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

public class ShapePropertiesHandler extends OOXMLSequenceHandler {

	public ShapePropertiesHandler(ShapeBuilder builder) {
		super(null);
		
		// Every child here uses namespace id -1000, the same one XfrmHandler and SpprLineHandler
		// use for their own children.
		OOXMLSequenceDescriptor[] desc = { 
				  new OOXMLSequenceDescriptor(-1000, "xfrm", new XfrmHandler(builder))
				, new OOXMLSequenceDescriptor(-1000, "custGeom", new CustomGeometryHandler(builder))
				, new OOXMLSequenceDescriptor(-1000, "prstGeom", new PresetGeometryHandler(builder))
				, new OOXMLSequenceDescriptor(-1000, "noFill", new SpprNoFillHandler(builder))
				, new OOXMLSequenceDescriptor(-1000, "solidFill", new SpprSolidFillHandler(builder))
				, new OOXMLSequenceDescriptor(-1000, "gradFill", new SpprGradFillHandler(builder))
				, new OOXMLSequenceDescriptor(-1000, "blipFill", new SpprBlipFillHandler(builder))
				, new OOXMLSequenceDescriptor(-1000, "pattFill", new SpprPatternFillHandler(builder))
				, new OOXMLSequenceDescriptor(-1000, "ln", new SpprLineHandler(builder))
				};
		_sequenceDescription = desc;
	}

}
