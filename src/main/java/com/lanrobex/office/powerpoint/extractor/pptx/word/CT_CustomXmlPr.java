/*
 * Holds custom XML properties parsed from SAX events: one optional placeholder and a list of
 * attribute records.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomXmlPr extends ElementRecord {

	public CT_String placeholder;
	public List<CT_Attr> attr = new ArrayList<>();
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// No attributes are read, so setAttributes leaves this record unchanged.
		String value=null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// A repeated placeholder replaces the earlier one.
		if("placeholder".equals(name)){
			placeholder=new CT_String();
			return placeholder;
		}
		// Each attr child appends, keeping document order.
		if("attr".equals(name)){
			CT_Attr tmp=new CT_Attr();
			attr.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_CustomXmlPr' sholdn't have child element '"+name+"'!");
	}

}
