/*
 * Assembles a CT_FtnProps from a footnotePr element. Each of its four known children, pos, numFmt,
 * numStart and numRestart, gets a child handler. That handler's callback appends the result to the
 * shared footnotePr object, so members keep document order. The parent receives the object only in
 * OnTagEnd, once all children have been added.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_DecimalNumber;
import com.lanrobex.office.opc.wml.CT_FtnPos;
import com.lanrobex.office.opc.wml.CT_FtnProps;
import com.lanrobex.office.opc.wml.CT_NumFmt;
import com.lanrobex.office.opc.wml.CT_NumRestart;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FtnPropsHandler extends OOXMLFixedTagWithChildrenHandler implements
	FtnPosHandler.IFtnPosConsumer,
	NumFmtHandler.INumFmtHandler,
	DecimalNumberHandler.IDecimalNumberConsumer,
	NumRestartHandler.INumRestartConsumer {
	public interface IFtnPropsConsumer {
		void addFootnotePr(CT_FtnProps footnotePr);
	}

	private CT_FtnProps footnotePr;

	private IFtnPropsConsumer parentConsumer;

	public FtnPropsHandler(IFtnPropsConsumer parentConsumer) {
		super("footnotePr");
		this.parentConsumer = parentConsumer;
		footnotePr = new CT_FtnProps();
		footnotePr.setTagName("footnotePr");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// Calling the parent here, after super.OnTagEnd, is what makes the delivered object
		// complete; unknown children go to StartUnknownTag and add no member.
		parentConsumer.addFootnotePr(footnotePr);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name,
			Attributes attributes) throws SAXException {
		String tagName = StripTagName(name, parser);
		if ("pos".equals(tagName)) {
			StartAndPushHandler(new FtnPosHandler(this), parser, name,
					attributes);
		} else if ("numFmt".equals(tagName)) {
			StartAndPushHandler(new NumFmtHandler(this), parser, name,
					attributes);
		} else if ("numStart".equals(tagName)) {
			// numStart is read by the general DecimalNumberHandler under its own tag name and
			// comes back through addDecimalNumber.
			StartAndPushHandler(new DecimalNumberHandler(this, "numStart"), parser, name,
					attributes);
		} else if ("numRestart".equals(tagName)) {
			StartAndPushHandler(new NumRestartHandler(this), parser, name,
					attributes);
		} else
			parser.StartUnknownTag();
	}

	/**
	 * Nothing here checks for a second pos or any other repeated child; each callback simply
	 * appends.
	 */
	@Override
	public void addPos(CT_FtnPos pos) {
		footnotePr.appendMember(pos);
	}

	@Override
	public void addNumFmt(CT_NumFmt numFmt) {
		footnotePr.appendMember(numFmt);
	}

	@Override
	public void addDecimalNumber(CT_DecimalNumber decimalNumber) {
		footnotePr.appendMember(decimalNumber);
	}

	@Override
	public void addNumRestart(CT_NumRestart numRestart) {
		footnotePr.appendMember(numRestart);
	}
}
