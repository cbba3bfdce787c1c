/*
 * Reads a guide's orient and pos attributes and keeps the constructor defaults "vert" and 0 for
 * any attribute that is absent; guides take no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Guide extends ElementRecord{
	public String orient;
	public int pos;
	
	public CT_Guide()
	{
		orient = "vert";
		pos = 0;
	}
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String tmp = null;
		tmp = attrs.getValue("orient");
		if (tmp != null){
			orient = new String(tmp);
		}
		tmp = attrs.getValue("pos");
		if (tmp != null){
			// A pos that is present but not an integer, such as "1.5", makes Integer.parseInt
			// throw NumberFormatException.
			pos = Integer.parseInt(tmp);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException(new StringBuilder("Element 'CT_Guide' sholdn't have child element '").append(name).append("'!").toString());
	}
}
