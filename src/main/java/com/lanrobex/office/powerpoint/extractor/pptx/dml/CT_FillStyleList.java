/*
 * Collects fill records in document order, one per child element, for a parent that may hold
 * several fills side by side. Each recognised child name creates the matching fill record, appends
 * it and returns it so the parser fills it in. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FillStyleList extends ElementRecord{

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		
	}

	
	/**
	 * Mixes the six fill record types, so readers must check each entry's runtime class.
	 * Duplicates are all kept; for example, two solidFill children give two entries.
	 */
	public List<ElementRecord> fillPropertiesList;
	
	public CT_FillStyleList() {
		fillPropertiesList = new ArrayList<ElementRecord>();
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("noFill".equals(localName)){
			CT_NoFillProperties tmp = new CT_NoFillProperties();
			fillPropertiesList.add(tmp);
			return tmp;
		}else if("solidFill".equals(localName)){
			CT_SolidColorFillProperties tmp = new CT_SolidColorFillProperties();
			fillPropertiesList.add(tmp);
			return tmp;
		}else if("gradFill".equals(localName)){
			CT_GradientFillProperties tmp = new CT_GradientFillProperties();
			fillPropertiesList.add(tmp);
			return tmp;
		}else if("blipFill".equals(localName)){
			CT_BlipFillProperties tmp = new CT_BlipFillProperties();
			fillPropertiesList.add(tmp);
			return tmp;
		}else if("pattFill".equals(localName)){
			CT_PatternFillProperties tmp = new CT_PatternFillProperties();
			fillPropertiesList.add(tmp);
			return tmp;
		}else if("grpFill".equals(localName)){
			CT_GroupFillProperties tmp = new CT_GroupFillProperties();
			fillPropertiesList.add(tmp);
			return tmp;
		}
		throw new RuntimeException("Element 'CT_FillStyleList' sholdn't have child element '"+ localName + "'!");
	}


}
