/*
 * Holds a view portion size and an auto-adjust flag; this element accepts no children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NormalViewPortion extends ElementRecord{
	public int sz;
	public boolean autoAdjust=true;
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException{
		String str =null;
		str=attr.getValue("sz");
		// sz is required and must fit in an int: a missing, non-numeric or out-of-range value
		// raises NumberFormatException.
		this.sz =Integer.parseInt(str);
		str=attr.getValue("autoAdjust");
		if(str!=null){
			this.autoAdjust=Boolean.parseBoolean(str)?true: "1".equals(str);
		}		
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String localName){
		throw new RuntimeException("Element 'CT_NormalViewPortion' sholdn't have child element '"+localName+"'!");
	}
}
