package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_DashStop;
import com.lanrobex.office.opc.dml.CT_DashStopList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a DrawingML custDash: its ds children (dash d and space sp), read from their attributes.
 * The parent gets the list at the end tag.
 */
public class DashStopListHandler extends OOXMLFixedTagWithChildrenHandler {

	public interface IDashStopListConsumer {
		void addDashStopList(CT_DashStopList custDash);
	}

	private IDashStopListConsumer parentConsumer;

	private CT_DashStopList custDash;

	public DashStopListHandler(IDashStopListConsumer parentConsumer) {
		super(-1000, "custDash");
		this.parentConsumer = parentConsumer;
		custDash = new CT_DashStopList();
		custDash.setTagName("custDash");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addDashStopList(custDash);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String qName, Attributes attributes) throws SAXException {
		String tag = StripTagName(qName, parser.GetNameSpaceByID(-1000));
		if ("ds".equals(tag)) {
			CT_DashStop ds = new CT_DashStop();
			ds.setTagName("ds");
			ds.d = attributes.getValue("d");
			ds.sp = attributes.getValue("sp");
			custDash.appendMember(ds);
		}
		// ds has no children: its content, like any other child, is skipped
		parser.StartUnknownTag();
	}
}
