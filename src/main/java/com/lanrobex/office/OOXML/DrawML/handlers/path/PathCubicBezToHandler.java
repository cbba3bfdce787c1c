package com.lanrobex.office.OOXML.DrawML.handlers.path;

import com.lanrobex.office.OOXML.DrawML.PathDescriptor;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

/**
 * Collects pt children into one cubic segment: two control points followed by the end point.
 */
public class PathCubicBezToHandler extends PathSegmentWithPointsHandler  {

	
	String[] _arguments;
	int _argIdx;
	
	public PathCubicBezToHandler(PathDescriptor builder) {
		super(builder);
	}

	
	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		// A fresh array and index for each element, so points never carry over from a previous
		// cubicBezTo.
		_arguments = new String[6];
		_argIdx = 0;
		super.StartParsingTag(localName, attributes, context);
	}


	@Override
	public void point(String x, String y) {		
		// The first pt is the first control point; nothing is emitted until the end point arrives as the third pt.
		if(_argIdx == 0){
			_arguments[0] = x;
			_arguments[1] = y;
			_argIdx = 1; 
			}
		else {
			if(_argIdx == 1){
				_arguments[2] = x;
				_arguments[3] = y;
				_argIdx = 2;
				return;
			}
			_arguments[4] = x;
			_arguments[5] = y;
			// segment type 4: cubic bezier
			_builder.addSegmentToCurrentPath(4, _arguments);
		}
		
	}
	
}
