package com.lanrobex.office.OOXML.DrawML.handlers.path;

import com.lanrobex.office.OOXML.DrawML.PathDescriptor;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

/**
 * Handles a close element, which ends the current sub-path and has neither attributes nor
 * children.
 */
public class PathCloseHandler extends OOXMLFixedTagAttrOnlyHandler {

	private PathDescriptor _builder;

	public PathCloseHandler(PathDescriptor builder) {
		super(null);
		_builder = builder;
	}

	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		// segment type 1: close
		_builder.addSegmentToCurrentPath(1, new String[0]);
		super.StartParsingTag(localName, attributes, context);
	}
}
