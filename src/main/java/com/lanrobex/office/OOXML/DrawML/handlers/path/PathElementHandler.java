/*
 * Parses one path element of a custom geometry. It opens a new path on the shared PathDescriptor
 * and routes each child tag to a segment handler that appends to that path. All six child handlers
 * share this same builder, so their segments land in whichever path was created last.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.path;

import com.lanrobex.office.OOXML.DrawML.PathDescriptor;
import com.lanrobex.office.OOXML.OOXMLChoiceHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;

import java.util.HashMap;

import org.xml.sax.Attributes;

public class PathElementHandler extends OOXMLChoiceHandler{
	PathDescriptor _builder;
	
	public PathElementHandler(PathDescriptor builder) {
		super(-1000, "path");
		_builder = builder;
		// Each child tag name maps to a single handler instance, which is reused for every child
		// of that name.
		HashMap handlers = new HashMap<>();
		handlers.put("close", new PathCloseHandler(builder));
		handlers.put("moveTo", new PathMoveToHandler(builder));
		handlers.put("lnTo", new PathLineToHandler(builder));
		handlers.put("arcTo", new PathArcToHandler(builder));
		handlers.put("quadBezTo", new PathQuadBezToHandler(builder));
		handlers.put("cubicBezTo", new PathCubicBezToHandler(builder));
		_map.put(-1000, handlers);
	}

	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		String w = getAttribute(attributes, "w", context);
		String h = getAttribute(attributes, "h", context);
		
		// A missing w or h falls back to 21600. A non-numeric value makes Integer.parseInt throw
		// NumberFormatException out of this method.
		int width = 21600;
		if(w != null){
			width = Integer.parseInt(w);
		}
		
		int hight = 21600;
		if(h != null){
			hight = Integer.parseInt(h);
		}
		
		String fill = getAttribute(attributes, "fill", context);
		// Fill and stroke both default to true when the attribute is absent.
		boolean fillValue = true;
		if(fill != null){
			fillValue = OOXMLBooleanValue.ParseString(fill);
		}
		
		String stroke = getAttribute(attributes, "stroke", context);
		boolean strokeValue = true;
		if(stroke != null){
			strokeValue = OOXMLBooleanValue.ParseString(stroke);
		}
		
		// The path is created before the superclass starts on the children, so the first segment
		// already has a current path to join.
		_builder.CreateNewPath(width, hight, fillValue, strokeValue);
		super.StartParsingTag(localName, attributes, context);
		
	}	

}
