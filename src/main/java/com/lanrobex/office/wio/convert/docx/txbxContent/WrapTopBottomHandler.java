/*
 * Parses a wrapTopAndBottom element into a CT_WrapTopBottom. The top and bottom distance
 * attributes are read when the tag opens. An effectExtent child is parsed by EffectExtentHandler
 * and returned through addEffectExtent, and other children are skipped as unknown. The filled
 * object is handed to the parent consumer when the tag closes, after its children are added.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_EffectExtent;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapTopBottom;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class WrapTopBottomHandler extends OOXMLFixedTagWithChildrenHandler implements EffectExtentHandler.IEffectExtentConsumer{
	private CT_WrapTopBottom wrapTopAndBottom;
	private IWrapTopBottomConsumer parentConsumer;

	public WrapTopBottomHandler(IWrapTopBottomConsumer parentConsumer) {
		super(-1001, "wrapTopAndBottom");
		this.parentConsumer = parentConsumer;
		wrapTopAndBottom = new CT_WrapTopBottom();
		wrapTopAndBottom.setTagName("wrapTopAndBottom");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addWrapTopAndBottom(wrapTopAndBottom);
	}
	@Override
	public void StartParsingTag(String localName, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(localName, atts, parser);
		String val = null;
		// Only vertical distances apply to this wrap type. "0" becomes 0L, while a non-numeric
		// value makes Long.valueOf throw NumberFormatException. An absent attribute leaves its
		// field unchanged.
		val = atts.getValue("distT");
		if(val != null){
			wrapTopAndBottom.distT =  Long.valueOf(val);
		}
		val = atts.getValue("distB");
		if(val != null){
			wrapTopAndBottom.distB =  Long.valueOf(val);
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes atts) throws SAXException {
		String strippedTag = StripTagName(localName,
				parser.GetNameSpaceByID(-1001));
		if ("effectExtent".equals(strippedTag)) {
			StartAndPushHandler(new EffectExtentHandler(this), parser, localName, atts);
		}else
			parser.StartUnknownTag();
	}
	@Override
	public void addEffectExtent(CT_EffectExtent extent) {
		// The extent arrives from the child handler before this tag closes, so it is already part
		// of the object that OnTagEnd passes up.
		wrapTopAndBottom.appendMember(extent);
	}
	public interface IWrapTopBottomConsumer {
		public void addWrapTopAndBottom(CT_WrapTopBottom wrapTopAndBottom);
	}
}
