package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

/**
 * Handles a graphic element: its one child, graphicData, goes to a GraphicDataHandler that reports
 * the picture relationship ID to the consumer.
 */
public class GraphicHandler extends OOXMLSequenceHandler {

	public GraphicHandler(GraphicDataHandler.IGraphicsDataConsumer consumer) {
		super(-1000, "graphic");
		_sequenceDescription = new OOXMLSequenceDescriptor[] {
				new OOXMLSequenceDescriptor(-1000, "graphicData", new GraphicDataHandler(consumer))
		};
	}
}
