/*
 * Groups the non-visual parts of a shape group: drawing properties under "cNvPr", group drawing
 * properties under "cNvGrpSpPr" and application properties under "nvPr". For each recognized child
 * name it creates the matching record, stores it in its field and returns it for filling; a repeat
 * replaces the earlier record, and any other name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualGroupDrawingShapeProps;

import org.xml.sax.Attributes;

public class CT_GroupShapeNonVisual extends ElementRecord{
	public CT_NonVisualDrawingProps cNvPr;
	public CT_NonVisualGroupDrawingShapeProps cNvGrpSpPr;
	public CT_ApplicationNonVisualDrawingProps nvPr; 
	
	public void setAttributes(Attributes attrs) throws org.xml.sax.SAXException {
	};
	
	public ElementRecord getHandlerWithSetMember(String name)
	{
		if ("cNvPr".equals(name)){
			cNvPr = new CT_NonVisualDrawingProps();
			return cNvPr;
		}
		if ("cNvGrpSpPr".equals(name)){
			cNvGrpSpPr = new CT_NonVisualGroupDrawingShapeProps();
			return cNvGrpSpPr;
		}
		if ("nvPr".equals(name)){
			nvPr = new CT_ApplicationNonVisualDrawingProps();
			return nvPr;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_GroupShapeNonVisual' sholdn't have child element '").append(name).append("'!").toString());
	}
}
