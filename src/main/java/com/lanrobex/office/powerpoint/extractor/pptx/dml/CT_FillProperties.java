/*
 * Holds the fill chosen under a fill-properties element while a SAX-driven parse walks the XML.
 * The parser asks getHandlerWithSetMember for a record for each child element. The record returned
 * is stored in one of six fields and handed back, so the child's own attributes and children land
 * in it. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FillProperties extends ElementRecord{

	public CT_FillProperties() {
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	}

	/**
	 * Each fill field stays null unless its child element appears. Nothing stops several from
	 * being set, and a repeated child replaces the earlier record.
	 */
	public CT_NoFillProperties noFill;

	public CT_SolidColorFillProperties solidFill;

	public CT_GradientFillProperties gradFill;

	public CT_BlipFillProperties blipFill;

	public CT_PatternFillProperties pattFill;

	public CT_GroupFillProperties grpFill;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("noFill".equals(localName)){
			noFill = new CT_NoFillProperties();
			return noFill;
		}else if("solidFill".equals(localName)){
			solidFill = new CT_SolidColorFillProperties();
			return solidFill;
		}else if("gradFill".equals(localName)){
			gradFill = new CT_GradientFillProperties();
			return gradFill;
		}else if("blipFill".equals(localName)){
			blipFill = new CT_BlipFillProperties();
			return blipFill;
		}else if("pattFill".equals(localName)){
			pattFill = new CT_PatternFillProperties();
			return pattFill;
		}else if("grpFill".equals(localName)){
			grpFill = new CT_GroupFillProperties();
			return grpFill;
		}else{
			throw new RuntimeException("Element 'CT_FillProperties' sholdn't have child element '"+ localName + "'!");		
		}
	}

}
