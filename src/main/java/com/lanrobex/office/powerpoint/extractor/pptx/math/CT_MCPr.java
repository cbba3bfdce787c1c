/*
 * Holds the two optional children count and mcJc of a properties element, each created on demand
 * when the parser reports that child in the math namespace, then returned for it to fill.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.math;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MCPr extends ElementRecord {
	public CT_Integer255	count;
	public CT_XAlign		mcJc;

	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String temp = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri, String localName) {
		if ("count".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			count = new CT_Integer255();
			return count;
		}
		else if ("mcJc".equals(localName) && uriEqual("http://schemas.openxmlformats.org/officeDocument/2006/math", uri)) {
			mcJc = new CT_XAlign();
			return mcJc;
		}
		// Only count and mcJc are recognised; any other tag stops parsing with an unchecked
		// exception naming that tag.
		throw new RuntimeException("Element 'CT_MCPr' sholdn't have child element '" + localName + "'!");
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		return getHandlerWithSetMember(null, localName);
	}

}
