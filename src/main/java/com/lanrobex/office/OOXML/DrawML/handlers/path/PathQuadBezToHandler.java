/*
 * Collects the two pt children of a quadBezTo element, a control point and then an end point. Once
 * the end point arrives, it adds one quadratic segment made of four strings.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.path;

import com.lanrobex.office.OOXML.DrawML.PathDescriptor;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class PathQuadBezToHandler extends PathSegmentWithPointsHandler {

	String[] _arguments;
	int _argIdx;
	
	public PathQuadBezToHandler(PathDescriptor builder) {
		super(builder);
	}

	
	
	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		// A fresh array and counter for each tag keep the points of an earlier quadBezTo out of
		// this one.
		_arguments = new String[4];
		_argIdx = 0;
		super.StartParsingTag(localName, attributes, context);
	}



	@Override
	public void point(String x, String y) {
		if(_argIdx == 0){
			_arguments[0] = x;
			_arguments[1] = y;
			_argIdx = 1;		
		} else {
			_arguments[2] = x;
			_arguments[3] = y;
			// segment type 3: quadratic bezier
			_builder.addSegmentToCurrentPath(3, _arguments);
		}
	}

	

}
