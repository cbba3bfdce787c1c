/*
 * Parses a wrapSquare element into a CT_WrapSquare. Opening the tag copies wrapText and the four
 * distance attributes. An effectExtent child is parsed by EffectExtentHandler, which returns its
 * result through addEffectExtent, and any other child is skipped as unknown. When the tag closes,
 * the filled object goes to the parent consumer, so the parent sees it only after every child has
 * been added.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_EffectExtent;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapSquare;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class WrapSquareHandler extends OOXMLFixedTagWithChildrenHandler implements EffectExtentHandler.IEffectExtentConsumer{
	private CT_WrapSquare wrapSquare;
	private IWrapSquareConsumer parentConsumer;

	public WrapSquareHandler(IWrapSquareConsumer parentConsumer) {
		super(-1001, "wrapSquare");
		this.parentConsumer = parentConsumer;
		wrapSquare = new CT_WrapSquare();
		wrapSquare.setTagName("wrapSquare");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addWrapSquare(wrapSquare);
	}
	@Override
	public void StartParsingTag(String localName, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(localName, atts, parser);
		String val = null;
		val = atts.getValue("wrapText");
		if(val != null){
			wrapSquare.wrapText = val;
		}
		// Distances are parsed as long, so "114300" becomes 114300L. A non-numeric value makes
		// Long.valueOf throw NumberFormatException out of this method. An absent attribute leaves
		// its field untouched.
		val = atts.getValue("distT");
		if(val != null){
			wrapSquare.distT =  Long.valueOf(val);
		}
		val = atts.getValue("distB");
		if(val != null){
			wrapSquare.distB =  Long.valueOf(val);
		}
		val = atts.getValue("distL");
		if(val != null){
			wrapSquare.distL =  Long.valueOf(val);
		}
		val = atts.getValue("distR");
		if(val != null){
			wrapSquare.distR =  Long.valueOf(val);
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes atts) throws SAXException {
		// The namespace id given to the constructor is reused here to strip the prefix before the
		// child name is compared.
		String strippedTag = StripTagName(localName,
				parser.GetNameSpaceByID(-1001));
		if ("effectExtent".equals(strippedTag)) {
			StartAndPushHandler(new EffectExtentHandler(this), parser, localName, atts);
		}else
			parser.StartUnknownTag();
	}
	@Override
	public void addEffectExtent(CT_EffectExtent extent) {
		wrapSquare.appendMember(extent);
	}
	public interface IWrapSquareConsumer {
		public void addWrapSquare(CT_WrapSquare square);
	}
}
