/*
 * Parses an ahXY adjust-handle element into a CT_XYAdjustHandle. The guide reference and the min
 * and max bounds for each axis are copied as strings when the tag opens. A pos child goes to
 * AdjPoint2DHandler, which returns it through addAdjPoint2D, and other children are skipped as
 * unknown. The filled handle reaches the parent consumer when the tag closes.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_AdjPoint2D;
import com.lanrobex.office.opc.dml.CT_XYAdjustHandle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XYAdjustHandleHandler extends OOXMLFixedTagWithChildrenHandler implements AdjPoint2DHandler.IAdjPoint2DConsumer{
	private CT_XYAdjustHandle ahXY;
	private IXYAdjustHandleConsumer parentConsumer;

	public XYAdjustHandleHandler(IXYAdjustHandleConsumer parentConsumer) {
		// Unlike the wrap handlers, this handler uses namespace id -1000, and handleStartElement
		// uses the same id when stripping child names.
		super(-1000, "ahXY");
		this.parentConsumer = parentConsumer;
		ahXY = new CT_XYAdjustHandle();
		ahXY.setTagName("ahXY");
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		parentConsumer.addXYAdjustHandle(ahXY);
	}
	@Override
	public void StartParsingTag(String localName, Attributes atts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(localName, atts, parser);
		String val = null;
		// The values are stored as text without parsing, so no number check happens here. An
		// absent attribute leaves its field as it was.
		val = atts.getValue("gdRefX");
		if(val != null){
			ahXY.gdRefX = val;
		}
		val = atts.getValue("minX");
		if(val != null){
			ahXY.minX = val;
		}
		val = atts.getValue("maxX");
		if(val != null){
			ahXY.maxX = val;
		}
		val = atts.getValue("gdRefY");
		if(val != null){
			ahXY.gdRefY = val;
		}
		val = atts.getValue("minY");
		if(val != null){
			ahXY.minY = val;
		}
		val = atts.getValue("maxY");
		if(val != null){
			ahXY.maxY = val;
		}
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes atts) throws SAXException {
		String strippedTag = StripTagName(localName,
				parser.GetNameSpaceByID(-1000));
		if ("pos".equals(strippedTag)) {
			// The child handler is given the name "pos" so that it matches the child tag it is
			// parsing.
			StartAndPushHandler(new AdjPoint2DHandler(this, "pos"), parser, localName, atts);
		}else
			parser.StartUnknownTag();
	}
	@Override
	public void addAdjPoint2D(CT_AdjPoint2D pos) {
		ahXY.appendMember(pos);
	}
	public interface IXYAdjustHandleConsumer {
		public void addXYAdjustHandle(CT_XYAdjustHandle ahXY);
	}
}
