/*
 * Parses a quadBezTo element into a CT_Path2DQuadBezierTo. Each pt child is handed to an
 * AdjPoint2DHandler, whose result comes back through addAdjPoint2D and is appended to quadBezTo.
 * At the closing tag the completed object is passed to the parent consumer.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_AdjPoint2D;
import com.lanrobex.office.opc.dml.CT_Path2DQuadBezierTo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Path2DQuadBezierToHandler extends OOXMLFixedTagWithChildrenHandler
implements AdjPoint2DHandler.IAdjPoint2DConsumer

{


	public interface  IPath2DQuadBezierToConsumer {
		void addPath2DQuadBezierTo(CT_Path2DQuadBezierTo path2DQuadBezierTo);
	};

	private IPath2DQuadBezierToConsumer parentConsumer;

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		parentConsumer.addPath2DQuadBezierTo(this.quadBezTo);
	}

	private CT_Path2DQuadBezierTo quadBezTo;

	public Path2DQuadBezierToHandler(IPath2DQuadBezierToConsumer consumer)
	{
		super(-1000, "quadBezTo");

		this.parentConsumer = consumer;

		quadBezTo = new CT_Path2DQuadBezierTo();
		quadBezTo.setTagName("quadBezTo");
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String elementName,
			Attributes atts) throws SAXException {

		String tagName = StripTagName(elementName, parser.GetNameSpaceByID(-1000));
		if ("pt".equals(tagName)) {
			this.StartAndPushHandler(new AdjPoint2DHandler(this, "pt"), parser, elementName, atts);
			return;

		}

		parser.StartUnknownTag();
		return;

	}


	@Override
	public void addAdjPoint2D(CT_AdjPoint2D pt) {
		// Points are appended in the order AdjPoint2DHandler reports them. A quadratic Bezier
		// segment normally carries a control point and then an end point, but no count is enforced
		// here, so zero, one or more points are all stored as given.
		quadBezTo.appendMember(pt);
	}

}
