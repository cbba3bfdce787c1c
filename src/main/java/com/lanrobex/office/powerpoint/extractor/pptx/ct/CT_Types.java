package com.lanrobex.office.powerpoint.extractor.pptx.ct;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Content Types File The types element is the root element of the Content Types
 * part. It contains Default and Override child elements. The Defaults and
 * Overrides are used to determine a content type for every part in the package.
 */
public class CT_Types extends ElementRecord {

	public List<CT_Default> Default = new ArrayList<CT_Default>();

	public List<CT_Override> Override = new ArrayList<CT_Override>();

	/**
	 * The root element keeps no attributes.
	 */
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
	}

	/**
	 * Each Default or Override is appended in document order and returned so the parser can fill
	 * in its attributes. Duplicates are all kept, and unknown names throw RuntimeException.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("Default".equals(name)) {
			CT_Default tmp = new CT_Default();
			Default.add(tmp);
			return tmp;
		} else if ("Override".equals(name)) {
			CT_Override tmp = new CT_Override();
			Override.add(tmp);
			return tmp;
		} else
			throw new RuntimeException("Element 'CT_Types' sholdn't have child element '" + name + "'!");
	}

}
