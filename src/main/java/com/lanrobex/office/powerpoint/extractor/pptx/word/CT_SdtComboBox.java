/*
 * Captures a combo box setting of a structured document tag: its optional lastValue attribute and
 * its list items, which are the only children allowed.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SdtComboBox extends ElementRecord{
	public String lastValue;
    public List<CT_SdtListItem> listItem = new ArrayList<CT_SdtListItem>();
    
    public CT_SdtComboBox(){
    	
    }
    
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		// lastValue stays null when the attribute is missing.
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastValue");
		if (value != null){
			this.lastValue = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String stringName) {
		// Each listItem child appends a fresh record, so items keep document order and duplicates
		// stay separate entries; any other name throws.
		if ("listItem".equals(stringName)) {
			CT_SdtListItem tmp = new CT_SdtListItem();
			this.listItem.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_SdtComboBox' sholdn't have child element '"+stringName+"'!");
	}
}
