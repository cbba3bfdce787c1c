/*
 * Base for path segments built from pt children. It declares a sequence of pt tags, and each is
 * parsed by a Point2DStringHandler that reports the point back through the consumer interface this
 * class implements. Subclasses implement that interface to emit their segments.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.path;

import com.lanrobex.office.OOXML.DrawML.PathDescriptor;
import com.lanrobex.office.OOXML.DrawML.handlers.Point2DStringHandler;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

public abstract class PathSegmentWithPointsHandler extends OOXMLSequenceHandler
		implements Point2DStringHandler.IPointStringConsumer {
	
	protected PathDescriptor _builder;
	
	public PathSegmentWithPointsHandler(PathDescriptor builder){
		super(null);
		_builder = builder;
		OOXMLSequenceDescriptor[] sequenceDescriptions = new OOXMLSequenceDescriptor[1];
		sequenceDescriptions[0] = new OOXMLSequenceDescriptor(-1000, "pt", 
				new Point2DStringHandler( this));
		_sequenceDescription = sequenceDescriptions;
	}
}
