package com.lanrobex.office.powerpoint.extractor.pptx.ct;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Override Content Type This element specifies the content type of a part with
 * a PartName matching that specified in this element
 * 
 */
public class CT_Override extends ElementRecord {
	public String ContentType;

	public String PartName;

	/**
	 * ContentType is read before PartName. If ContentType is missing, the String constructor
	 * throws NullPointerException and PartName is never set.
	 */
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String nodeValue = null;

		nodeValue = atts.getValue("ContentType");
		ContentType = new String(nodeValue);

		nodeValue = atts.getValue("PartName");
		PartName = new String(nodeValue);

	}

	/**
	 * Override entries take no children; any child throws.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_Override' sholdn't have child element '" + name + "'!");
	}

}
