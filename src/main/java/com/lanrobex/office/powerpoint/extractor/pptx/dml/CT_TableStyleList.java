/*
 * Collects table styles: the def attribute is copied, and every tblStyle child adds a new
 * CT_TableStyle to the list in document order and returns it to be filled.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableStyleList extends ElementRecord {

	public String def;
	public List<CT_TableStyle> tblStyle;
	
	public CT_TableStyleList(){
		tblStyle = new ArrayList<CT_TableStyle>();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;

        value = attrs.getValue("def");
		// The def attribute is required, because new String(null) throws NullPointerException when
		// it is absent.
		def = new String(value);
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

        if ("tblStyle".equals(name)) {
			CT_TableStyle tmp = new CT_TableStyle();
            tblStyle.add(tmp);
			return tmp;
        } else
        {
			// tblStyle is the only accepted child name; anything else throws.
			throw new RuntimeException("Element 'CT_TableStyleList' sholdn't have child element '" + name + "'!");
		}
	}
	
	
}
