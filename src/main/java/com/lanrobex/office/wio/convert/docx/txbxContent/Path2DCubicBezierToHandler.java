/*
 * Collects the pt children of a cubicBezTo through AdjPoint2DHandler and hands the built element
 * to its parent when the tag closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_AdjPoint2D;
import com.lanrobex.office.opc.dml.CT_Path2DCubicBezierTo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds one cubicBezTo element, as Path2DQuadBezierToHandler does a quadBezTo: its pt children
 * in document order; the element goes to the parent when it closes.
 */
public class Path2DCubicBezierToHandler extends OOXMLFixedTagWithChildrenHandler implements
		AdjPoint2DHandler.IAdjPoint2DConsumer {

	public interface IPath2DCubicBezierToConsumer {
		void addPath2DCubicBezierTo(CT_Path2DCubicBezierTo path2DCubicBezierTo);
	}

	private IPath2DCubicBezierToConsumer parentConsumer;

	private CT_Path2DCubicBezierTo cubicBezTo;

	public Path2DCubicBezierToHandler(IPath2DCubicBezierToConsumer consumer) {
		// The element is matched in the namespace with id -1000, the same id used below to strip
		// child names, so pt is recognized only in that namespace.
		super(-1000, "cubicBezTo");
		this.parentConsumer = consumer;
		cubicBezTo = new CT_Path2DCubicBezierTo();
		cubicBezTo.setTagName("cubicBezTo");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addPath2DCubicBezierTo(cubicBezTo);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String elementName, Attributes atts) throws SAXException {
		// Only pt gets a handler; any other child goes to StartUnknownTag and adds nothing. The
		// number of pt children is not checked, so whatever count appears is kept.
		if ("pt".equals(StripTagName(elementName, parser.GetNameSpaceByID(-1000))))
			StartAndPushHandler(new AdjPoint2DHandler(this, "pt"), parser, elementName, atts);
		else
			parser.StartUnknownTag();
	}

	@Override
	public void addAdjPoint2D(CT_AdjPoint2D pt) {
		cubicBezTo.appendMember(pt);
	}
}
