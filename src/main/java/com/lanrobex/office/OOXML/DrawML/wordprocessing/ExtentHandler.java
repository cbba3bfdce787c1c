/*
 * Reads the cx and cy attributes of an extent element as integers through OOXMLIntegerValue and
 * reports them as width and height to an observer.
 */
package com.lanrobex.office.OOXML.DrawML.wordprocessing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;

import org.xml.sax.Attributes;

public class ExtentHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected IDocxExtentObserver _observer;

	public interface IDocxExtentObserver {
		public void setExtent(int width, int height, OOXMLParser parser);
	}
	
	public ExtentHandler(IDocxExtentObserver observer) {
		super(-1001, "extent");
		_observer = observer;
	}
	
	
		
	@Override
	public void StartParsingTag(String tagName, Attributes attList, OOXMLParser parser)	throws OOXMLException 	{
		super.StartParsingTag(tagName, attList, parser);
		
		String xs, ys;
		
		xs = attList.getValue("cx");
		ys = attList.getValue("cy");
		// Both attributes are required. With cx="914400" and cy="457200" the observer receives
		// setExtent(914400, 457200, parser). If either is missing, an OOXMLException is thrown and
		// no extent is reported.
		if (xs != null && ys != null) {
			OOXMLIntegerValue xv = new OOXMLIntegerValue(),
						      yv = new OOXMLIntegerValue();
			xv.InitFormString(xs);
			yv.InitFormString(ys);
			_observer.setExtent(xv.GetValue(), yv.GetValue(), parser);
		} else {
			throw new OOXMLException();
		}	
	}
}
