/*
 * Like an extension list, collects "ext" children as CT_Extension records in order, and also reads
 * a mod flag that defaults to false.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ExtensionListModify extends ElementRecord{
	public boolean mod;
	
	public List<CT_Extension> ext;
	
	public CT_ExtensionListModify()
	{
		mod = false;
		ext = new ArrayList<CT_Extension>();
	}
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String tmp = null;
		tmp = attrs.getValue("mod");
		if (tmp != null){
			// Treats "true" in any case, or "1", as true; "false", "0" or any other text gives
			// false. For example, "TRUE" gives true and "yes" gives false.
			mod = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("ext".equals(name)){
			CT_Extension tmp = new CT_Extension();
			ext.add(tmp);
			return tmp;
		}
		throw new RuntimeException(new StringBuilder("Element 'CT_ExtensionListModify' sholdn't have child element '").append(name).append("'!").toString());
	}
}
