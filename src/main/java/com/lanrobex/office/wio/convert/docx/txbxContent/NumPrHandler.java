/*
 * Builds a CT_NumPr from a numPr element's children. handleStartElement sends ilvl and numId to
 * DecimalNumberHandler, numberingChange to TrackChangeNumberingHandler and ins to
 * TrackChangeHandler. Each child handler reports back through one of the three add methods, and
 * all of them append to the same numPr object. OnTagEnd then passes the completed object to the
 * INumPrConsumer, so delivery happens only after every child has been read.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_DecimalNumber;
import com.lanrobex.office.opc.wml.CT_NumPr;
import com.lanrobex.office.opc.wml.CT_TrackChange;
import com.lanrobex.office.opc.wml.CT_TrackChangeNumbering;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NumPrHandler extends OOXMLFixedTagWithChildrenHandler implements
		DecimalNumberHandler.IDecimalNumberConsumer, TrackChangeHandler.ITrackChangeConsumer,
		TrackChangeNumberingHandler.ITrackChangeNumberingConsumer {
	public NumPrHandler(INumPrConsumer parentConsumer)
	{
		super("numPr");
		this.parentConsumer = parentConsumer;
		this.numPr = new CT_NumPr();
		this.numPr.setTagName("numPr");
	}
		

	private CT_NumPr numPr;
	private INumPrConsumer parentConsumer;
	
	public interface INumPrConsumer
	{
		void addNumPr(CT_NumPr numPr);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		
		this.parentConsumer.addNumPr(this.numPr);
	}


	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
	}

	
	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes attribs) throws SAXException {
		// Unlike the drawing handlers, the name is stripped using the parser itself rather than a
		// numbered namespace. Any child not among the four names is skipped as unknown.
		final String tagName = StripTagName(localName, parser);
		if ("ilvl".equals(tagName)){
			// ilvl and numId share one handler type, and the tag name passed in is the only
			// difference between the two cases.
			StartAndPushHandler(new DecimalNumberHandler(this, "ilvl"), parser, localName, attribs);
		}
		else if ("numId".equals(tagName)){
			StartAndPushHandler(new DecimalNumberHandler(this, "numId"), parser, localName, attribs);
		}
		else if ("numberingChange".equals(tagName)){
			StartAndPushHandler(new TrackChangeNumberingHandler(this), parser, localName, attribs);
		}
		else if ("ins".equals(tagName)){
			StartAndPushHandler(new TrackChangeHandler(this, "ins"), parser, localName, attribs);
		}
		else{
			parser.StartUnknownTag();
		}
	}

	@Override
	public void addDecimalNumber(CT_DecimalNumber decimalNumber) {
		numPr.appendMember(decimalNumber);
	}

	@Override
	public void addTrackChange(CT_TrackChange trackChange) {
		numPr.appendMember(trackChange);
	}

	@Override
	public void addNumberingChange(CT_TrackChangeNumbering numberingChange) {
		numPr.appendMember(numberingChange);
	}
}
