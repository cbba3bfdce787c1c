/*
 * Builds a CT_Path2DLineTo object for a lnTo element while the OOXML parser walks the document.
 * Each pt child gets its own AdjPoint2DHandler, which reports the parsed point back through
 * addAdjPoint2D. When the lnTo tag closes, the filled object is passed up to the consumer given at
 * construction.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_AdjPoint2D;
import com.lanrobex.office.opc.dml.CT_Path2DLineTo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Path2DLineToHandler extends OOXMLFixedTagWithChildrenHandler
implements AdjPoint2DHandler.IAdjPoint2DConsumer

{


	public interface  IPath2DLineToConsumer {
		void addPath2DLineTo(CT_Path2DLineTo path2DLineTo);
	};

	private IPath2DLineToConsumer parentConsumer;

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		parentConsumer.addPath2DLineTo(this.lnTo);
	}

	private CT_Path2DLineTo lnTo;

	public Path2DLineToHandler(IPath2DLineToConsumer consumer)
	{
		super(-1000, "lnTo");

		this.parentConsumer = consumer;

		lnTo = new CT_Path2DLineTo();
		lnTo.setTagName("lnTo");
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String elementName,
			Attributes atts) throws SAXException {

		// Child names are compared after stripping the prefix of the namespace the parser returns
		// for ID -1000, so only pt in that namespace matches. Anything else goes to
		// StartUnknownTag and adds nothing to lnTo.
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
		lnTo.appendMember(pt);
	}

}
