/*
 * Builds a CT_NonVisualGraphicFrameProperties for a cNvGraphicFramePr element, reading no
 * attributes of its own. While the element is open, a graphicFrameLocks child gets its own
 * GraphicalObjectFrameLockingHandler, which reports back through addGraphicFrameLocks. The result
 * is appended to the frame object. OnTagEnd then passes the completed object to the
 * INonVisualGraphicFramePropertiesConsumer.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GraphicalObjectFrameLocking;
import com.lanrobex.office.opc.dml.CT_NonVisualGraphicFrameProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NonVisualGraphicFramePropertiesHandler extends OOXMLFixedTagWithChildrenHandler implements
		GraphicalObjectFrameLockingHandler.IGraphicalObjectFrameLockingConsumer {
	public NonVisualGraphicFramePropertiesHandler(
			INonVisualGraphicFramePropertiesConsumer parentConsumer)
	{
		super(-1001, "cNvGraphicFramePr");
		this.parentConsumer = parentConsumer;
		this.cNvGraphicFramePr = new CT_NonVisualGraphicFrameProperties();
		this.cNvGraphicFramePr.setTagName("cNvGraphicFramePr");
	}
		

	private CT_NonVisualGraphicFrameProperties cNvGraphicFramePr;
	private INonVisualGraphicFramePropertiesConsumer parentConsumer;
	
	public interface INonVisualGraphicFramePropertiesConsumer
	{
		void addCNvGraphicFramePr(CT_NonVisualGraphicFrameProperties cNvGraphicFramePr);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		
		// Delivery waits for the end tag so that any lock child has already been appended.
		// Children are parsed after the start tag, so delivering earlier would hand over an object
		// without them.
		parentConsumer.addCNvGraphicFramePr(this.cNvGraphicFramePr);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
	}

	
	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes attribs) throws SAXException {
		// The prefix for namespace -1000 is stripped before the name is compared, so a prefixed
		// graphicFrameLocks still matches. Anything else is skipped as unknown.
		final String tagName = StripTagName(localName, parser.GetNameSpaceByID(-1000));

		if ("graphicFrameLocks".equals(tagName)){
			StartAndPushHandler(new GraphicalObjectFrameLockingHandler(this), parser, localName, attribs);
		}
		else {
			parser.StartUnknownTag();
		}
	}


	@Override
	public void addGraphicFrameLocks(
			CT_GraphicalObjectFrameLocking graphicFrameLocks) {
		cNvGraphicFramePr.appendMember(graphicFrameLocks);
	}
	
}
