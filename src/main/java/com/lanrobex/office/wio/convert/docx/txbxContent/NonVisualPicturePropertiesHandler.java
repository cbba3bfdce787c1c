/*
 * Builds a CT_NonVisualPictureProperties for a cNvPicPr element. StartParsingTag copies the
 * optional preferRelativeResize attribute. A picLocks child is parsed by a PictureLockingHandler,
 * which calls back addPictureLocking to append its result. OnTagEnd hands the finished object to
 * the INonVisualPicturePropertiesConsumer after all children have been processed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_NonVisualPictureProperties;
import com.lanrobex.office.opc.dml.CT_PictureLocking;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NonVisualPicturePropertiesHandler extends OOXMLFixedTagWithChildrenHandler implements
		PictureLockingHandler.IPictureLockingConsumer {
	public NonVisualPicturePropertiesHandler(
			INonVisualPicturePropertiesConsumer parentConsumer)
	{
		// The base constructor gets -1002 here, a different number from the -1001 used by the
		// drawing-props and graphic-frame handlers.
		super(-1002, "cNvPicPr");
		this.parentConsumer = parentConsumer;
		this.cNvPicPr = new CT_NonVisualPictureProperties();
		this.cNvPicPr.setTagName("cNvPicPr");
	}
		

	private CT_NonVisualPictureProperties cNvPicPr;
	private INonVisualPicturePropertiesConsumer parentConsumer;
	
	public interface INonVisualPicturePropertiesConsumer
	{
		void addNonVisualPictureProperties(CT_NonVisualPictureProperties cNvPicPr);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		
		parentConsumer.addNonVisualPictureProperties(this.cNvPicPr);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,OOXMLParser parser) throws OOXMLException
	{
		super.StartParsingTag(name,attributes,parser);
		
		String value = null;
		
		
		// This attribute is looked up without a prefix. When it is absent the field keeps its
		// initial value; a present value is stored as the raw string, not parsed to a boolean.
		value =  attributes.getValue( "preferRelativeResize");
		if (value!=null) cNvPicPr.preferRelativeResize = value;
		
	}

	
	@Override
	public void handleStartElement(OOXMLParser parser, String localName,
			Attributes attribs) throws SAXException {
		// Only picLocks is handled, matched after stripping the namespace -1000 prefix; other
		// children are skipped.
		final String tagName = StripTagName(localName, parser.GetNameSpaceByID(-1000));

		if ("picLocks".equals(tagName)){
			StartAndPushHandler(new PictureLockingHandler(this), parser, localName, attribs);
		}
		else {
			parser.StartUnknownTag();
		}
	}


	@Override
	public void addPictureLocking(CT_PictureLocking picLocks) {
		// Called once for each picLocks child, appending that child's result to the shared
		// cNvPicPr object.
		cNvPicPr.appendMember(picLocks);
	}
	
}
