/*
 * Reads one choice branch: its Requires attribute, an optional chart style record, and the shapes
 * and content parts it contains. Shapes and content parts are appended to shapeList in document
 * order, forming one mixed list of ElementRecord.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.compact;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_Style;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Shape;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/***
 * This element specifies an AlternateContent choice block. Unhandled child elements are skipped.
 * */
public class CT_Choice extends ElementRecord {

	public String Requires;

	public CT_Style style;
	public List<ElementRecord> shapeList = new ArrayList<ElementRecord>();

	@Override
	public void setAttributes(Attributes Attributes) throws SAXException {
		String value = null;

		// Looks the attribute up by qualified name, not by namespace and local name.
		value = Attributes.getValue("Requires");
		Requires = new String(value);

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("style".equals(localName)) {
			style = new CT_Style();
			return style;
		} else if ("sp".equals(localName)) {
			CT_Shape tmp = new CT_Shape();
			shapeList.add(tmp);
			return tmp;
		} else if ("contentPart".equals(localName)
				&& uriEqual("http://schemas.openxmlformats.org/presentationml/2006/main", uri)) {
			CT_ContentPart ink = new CT_ContentPart();
			shapeList.add(ink);
			return ink;
		} else
			return new UnknowElementRecord();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Passes null as the namespace, so whether contentPart is recognized through this overload
		// depends on how uriEqual treats null.
		return getHandlerWithSetMember(null, localName);
	}

}
