/*
 * Parses a moveTo element into a CT_Path2DMoveTo, in the same way as the lnTo handler. Its pt
 * children are parsed by AdjPoint2DHandler and appended through addAdjPoint2D, and the finished
 * object goes to the parent consumer when the tag closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_AdjPoint2D;
import com.lanrobex.office.opc.dml.CT_Path2DMoveTo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Path2DMoveToHandler extends OOXMLFixedTagWithChildrenHandler
implements AdjPoint2DHandler.IAdjPoint2DConsumer

{


	public interface  IPath2DMoveToConsumer {
		void addPath2DMoveTo(CT_Path2DMoveTo path2DMoveTo);
	};

	private IPath2DMoveToConsumer parentConsumer;

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException
	{
		super.OnTagEnd(parser);
		parentConsumer.addPath2DMoveTo(this.moveTo);
	}

	private CT_Path2DMoveTo moveTo;

	public Path2DMoveToHandler(IPath2DMoveToConsumer consumer)
	{
		super(-1000, "moveTo");

		this.parentConsumer = consumer;

		// The model object exists from construction on, so points reported before tag end always
		// have somewhere to go. Its tag name is fixed to moveTo because this handler is only ever
		// built for that element.
		moveTo = new CT_Path2DMoveTo();
		moveTo.setTagName("moveTo");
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
		moveTo.appendMember(pt);
	}

}
