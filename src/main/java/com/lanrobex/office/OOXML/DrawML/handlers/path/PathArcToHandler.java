/*
 * Turns an arcTo element into an arc segment on the path being built. It uses only the element's
 * attributes: the radii wR and hR and the angles stAng and swAng are read as raw strings and
 * handed to the shared PathDescriptor at tag start.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.path;

import com.lanrobex.office.OOXML.DrawML.PathDescriptor;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class PathArcToHandler extends OOXMLFixedTagAttrOnlyHandler {
	private PathDescriptor _builder;
	
	public PathArcToHandler(PathDescriptor builder){
		super(null);
		_builder = builder;
	}

	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		String wR = getAttribute(attributes, "wR", context);
		String hR = getAttribute(attributes, "hR", context);
		String stAng = getAttribute(attributes, "stAng", context);
		String swAng = getAttribute(attributes, "swAng", context);
		
		// The builder receives the four values in this order: wR, hR, stAng, swAng.
		String[] args = new String[4];
		args[0] = wR;
		args[1] = hR;
		args[2] = stAng;
		args[3] = swAng;
		// segment type 5: arc
		_builder.addSegmentToCurrentPath(5, args);
		// The segment is added before the superclass handles the tag, so it joins whichever path
		// is current when arcTo opens.
		super.StartParsingTag(localName, attributes, context);
	}

	
}
