/*
 * Models a list of background fill styles as an ordered list of fill records, one per recognised
 * child element. The element has no attributes of its own; getHandlerWithSetMember creates the
 * child record, appends it to the list and hands it back for the caller to populate.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BackgroundFillStyleList extends ElementRecord {
	
	/**
	 * Holds children in document order, and repeats of one kind are all kept: two solidFill
	 * children give two entries.
	 */
	public List<ElementRecord> bgFillPropertiesList;
	
	public CT_BackgroundFillStyleList() {
		bgFillPropertiesList = new ArrayList<ElementRecord>();
	}
	
	public void setAttributes(Attributes attributes) throws SAXException {
	}
	
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("noFill".equals(name)) {
			CT_NoFillProperties tmp = new CT_NoFillProperties();
			bgFillPropertiesList.add(tmp);
			return tmp;
		} else if ("solidFill".equals(name)) {
			CT_SolidColorFillProperties tmp = new CT_SolidColorFillProperties();
			bgFillPropertiesList.add(tmp);
			return tmp;
		}  else if ("gradFill".equals(name)) {
		    CT_GradientFillProperties tmp = new CT_GradientFillProperties();
			bgFillPropertiesList.add(tmp);
			return tmp;
		}  else if ("blipFill".equals(name)) {
		    CT_BlipFillProperties tmp = new CT_BlipFillProperties();
			bgFillPropertiesList.add(tmp);
			return tmp;
		}  else if ("pattFill".equals(name)) {
		    CT_PatternFillProperties tmp = new CT_PatternFillProperties();
			bgFillPropertiesList.add(tmp);
			return tmp;
		}  else if ("grpFill".equals(name)) {
		    CT_GroupFillProperties tmp = new CT_GroupFillProperties();
			bgFillPropertiesList.add(tmp);
			return tmp;
		} else {
			// Any other child name, including null, throws an unchecked exception instead of being
			// skipped.
			throw new RuntimeException("Element 'CT_BackgroundFillStyleList' sholdn't have child element '" + name + "'!");
		}
	}
	
}
