/*
 * Parses a wrapPolygon element into a CT_WrapPath. The edited attribute is copied when the tag
 * opens. Each start or lineTo child is parsed by a Point2DHandler, which reports its point back
 * through addPoint2D. The finished polygon goes to the parent consumer only when the tag closes,
 * after all its points are in. Other children are passed to the parser as unknown tags.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_Point2D;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapPath;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class WrapPathHandler extends OOXMLFixedTagWithChildrenHandler implements Point2DHandler.IPoint2DConsumer{
	private CT_WrapPath wrapPolygon;
	private IWrapPathConsumer parentConsumer;

	public WrapPathHandler(IWrapPathConsumer parentConsumer) {
		super(-1001, "wrapPolygon");
		this.parentConsumer = parentConsumer;
		wrapPolygon = new CT_WrapPath();
		wrapPolygon.setTagName("wrapPolygon");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addWrapPolygon(wrapPolygon);
	}
	@Override
	public void StartParsingTag(String localName, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(localName, atts, parser);
		String val = null;
		val = atts.getValue("edited");
		if(val != null){
			// The attribute is kept as raw text; when it is absent the field keeps whatever value
			// CT_WrapPath starts with.
			wrapPolygon.edited = val;
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes atts) throws SAXException {
		String strippedTag = StripTagName(localName,
				parser.GetNameSpaceByID(-1001));
		// Both child kinds feed the same addPoint2D callback and end up in one member list, so the
		// tag name passed to each Point2DHandler is the only thing here that tells start from
		// lineTo.
		if ("start".equals(strippedTag)) {
			StartAndPushHandler(new Point2DHandler(this, -1001,"start"), 
					parser, localName, atts);
		}else if("lineTo".equals(strippedTag)){
			StartAndPushHandler(new Point2DHandler(this, -1001,"lineTo"), 
					parser, localName, atts);
		}else
			parser.StartUnknownTag();
	}
	@Override
	public void addPoint2D(CT_Point2D pos) {
		wrapPolygon.appendMember(pos);
	}
	public interface IWrapPathConsumer {
		public void addWrapPolygon(CT_WrapPath polygon);
	}
}
