/*
 * Holds one parsed shape element. setAttributes reads its useBgFill flag. getHandlerWithSetMember
 * creates a record for each recognised child (non-visual properties, shape properties, style, text
 * body, extension list), stores it in the matching field and returns it.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeStyle;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Shape extends ElementRecord {

	public boolean useBgFill= false;
	public CT_ShapeNonVisual nvSpPr;
	public CT_ShapeProperties spPr;
	public CT_ShapeStyle style;
	public CT_TextBody txBody;
	public CT_ExtensionListModify extLst;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value= null;
		// A missing attribute keeps the default false. "true" in any case or "1" gives true, and
		// any other text, such as "0", gives false.
		value= attributes.getValue("useBgFill");
		if(value != null) {
			useBgFill= Boolean.parseBoolean(value) ||
					"1".equals(value);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// A repeated child replaces the earlier record in its field, so only the last one is kept.
		if("nvSpPr".equals(localName)) {
			nvSpPr= new CT_ShapeNonVisual();
			return nvSpPr;
		} else if("spPr".equals(localName)) {
			spPr= new CT_ShapeProperties();
			return spPr;
		} else if("style".equals(localName)) {
			style= new CT_ShapeStyle();
			return style;
		} else if("txBody".equals(localName)) {
			txBody= new CT_TextBody();
			return txBody;
		} else if("extLst".equals(localName)) {
			extLst= new CT_ExtensionListModify();
			return extLst;
		} else {
			// Any other child name throws an unchecked RuntimeException naming that child, so
			// unexpected children are not skipped.
			throw new RuntimeException("Element 'CT_Shape' sholdn't have child element '" + localName + "'!");
		}
	}

}
