/*
 * Reads a gd element's name and fmla attributes and forwards the pair to a GeometryGuideObserver;
 * the base handler treats the element as attribute-only.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import org.xml.sax.Attributes;

public class GeometryGuideHandler extends OOXMLFixedTagAttrOnlyHandler {
	private GeometryGuideObserver _observer;
	public GeometryGuideHandler(GeometryGuideObserver observer) {
		super(-1000,"gd");
		_observer=observer;
	}
	@Override
	public void StartParsingTag(String tag, Attributes tagAttributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tag, tagAttributes, parser);
		String name = getAttribute(tagAttributes, "name", parser);
		String formule = getAttribute(tagAttributes, "fmla", parser);
		// Called once for each gd, so the observer receives the guides in document order.
		_observer.addGd(name, formule);
	}
	public interface GeometryGuideObserver{
		void addGd(String gdName,String formule);
	}
}
