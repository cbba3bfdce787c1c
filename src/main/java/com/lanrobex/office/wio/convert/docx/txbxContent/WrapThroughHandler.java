/*
 * Parses a wrapThrough element into a CT_WrapThrough. The wrapText, distL and distR attributes are
 * read when the tag opens. A wrapPolygon child is delegated to WrapPathHandler, and its finished
 * polygon arrives through addWrapPolygon. Any other child is skipped as unknown. The result goes
 * to the parent consumer when the tag closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapPath;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapThrough;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class WrapThroughHandler extends OOXMLFixedTagWithChildrenHandler implements WrapPathHandler.IWrapPathConsumer{
	private CT_WrapThrough wrapThrough;
	private IWrapThroughConsumer parentConsumer;

	public WrapThroughHandler(IWrapThroughConsumer parentConsumer) {
		super(-1001, "wrapThrough");
		this.parentConsumer = parentConsumer;
		wrapThrough = new CT_WrapThrough();
		wrapThrough.setTagName("wrapThrough");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addWrapThrough(wrapThrough);
	}
	@Override
	public void StartParsingTag(String localName, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(localName, atts, parser);
		String val = null;
		val = atts.getValue("wrapText");
		if(val != null){
			wrapThrough.wrapText = val;
		}
		// Only the left and right distances are read for this wrap type. A string like "0" becomes
		// 0L, while a non-numeric one makes Long.valueOf throw NumberFormatException.
		val = atts.getValue("distL");
		if(val != null){
			wrapThrough.distL =  Long.valueOf(val);
		}
		val = atts.getValue("distR");
		if(val != null){
			wrapThrough.distR =  Long.valueOf(val);
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes atts) throws SAXException {
		String strippedTag = StripTagName(localName,
				parser.GetNameSpaceByID(-1001));
		if ("wrapPolygon".equals(strippedTag)) {
			StartAndPushHandler(new WrapPathHandler(this), parser, strippedTag, atts);
		}else
			parser.StartUnknownTag();
	}
	@Override
	public void addWrapPolygon(CT_WrapPath polygon) {
		// WrapPathHandler calls this from its own OnTagEnd. The nested polygon closes before this
		// tag does, so the polygon is appended before OnTagEnd passes the whole object up.
		wrapThrough.appendMember(polygon);
	}
	public interface IWrapThroughConsumer {
		public void addWrapThrough(CT_WrapThrough through);
	}
}
