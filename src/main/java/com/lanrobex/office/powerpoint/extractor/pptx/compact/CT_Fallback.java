/*
 * Reads one fallback branch: an optional chart style record, plus shapes and pictures appended to
 * shapeList in document order. Children are matched by local name only, with no namespace check.
 * Any unrecognized child gets an UnknowElementRecord that is not kept in any field.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.compact;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Style;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Picture;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Shape;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This element specifies an AlternateContent fallback block. Unhandled child elements are skipped.
 * */
public class CT_Fallback extends ElementRecord{

	public List<ElementRecord> shapeList = new ArrayList<ElementRecord>();
	public CT_Style style;

	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("style".equals(localName)){
			style = new CT_Style();
			return style;
		}else if("sp".equals(localName)){
			CT_Shape tmp = new CT_Shape();
			shapeList.add(tmp);
			return tmp;
		}else if("pic".equals(localName)){
			CT_Picture tmp = new CT_Picture();
			shapeList.add(tmp);
			return tmp;
		}else return new UnknowElementRecord();
	}

}
