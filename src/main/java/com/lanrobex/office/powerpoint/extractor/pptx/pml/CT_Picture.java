/*
 * Picture shape record with no attributes that builds its tree from child elements: five named
 * single-valued parts plus any number of AlternateContent elements. Each call to
 * getHandlerWithSetMember creates the record for one child name, stores it and returns it. Its
 * extLst uses CT_ExtensionListModify rather than CT_ExtensionList.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_BlipFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeStyle;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Picture extends ElementRecord {
	
	


	public CT_PictureNonVisual  nvPicPr;
	public CT_BlipFillProperties  blipFill;
	public CT_ShapeProperties  spPr;
	public CT_ShapeStyle  style;
	public CT_ExtensionListModify  extLst;
	/**
	 * Unlike the single fields, AlternateContent may repeat; each occurrence is kept here in
	 * document order as a generic UnknowElementRecord.
	 */
	public List<UnknowElementRecord> alternateContents = new ArrayList<UnknowElementRecord>();

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		if ("nvPicPr".equals(localName)) {
			nvPicPr = new CT_PictureNonVisual();
			return nvPicPr;
		}
	
		if ("blipFill".equals(localName)) {
			blipFill = new CT_BlipFillProperties();
			return blipFill;
		}
	
		if ("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		}
	
		if ("style".equals(localName)) {
			style = new CT_ShapeStyle();
			return style;
		}
	
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionListModify();
			return extLst;
		}
	
		// The name is compared without any namespace prefix, so every child with this local name
		// lands here.
		if ("AlternateContent".equals(localName)) {
			UnknowElementRecord alternateContent = new UnknowElementRecord();
			alternateContents.add(alternateContent);
			return alternateContent;
		}
	
		throw new RuntimeException(
				"Element 'CT_Picture' sholdn't have child element '"
						+ localName + "'!");
	}

}
