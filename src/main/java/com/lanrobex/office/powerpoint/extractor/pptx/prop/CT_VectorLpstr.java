/*
 * Wraps a container whose only allowed child is vector, stored as a new CT_Vector and returned for
 * filling. Any other child throws a RuntimeException, and a repeated vector replaces the earlier
 * one.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.prop;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.propv.CT_Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_VectorLpstr extends ElementRecord {
	public CT_Vector vector;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String uri) {
		if ("vector".equals(uri)) {
			this.vector = new CT_Vector();
			return this.vector;
		}
		throw new RuntimeException("Element 'CT_VectorLpstr' sholdn't have child element '" + uri + "'!");
	}

}
