/*
 * Models one table row built from XML: the height comes from the h attribute, and each tc child
 * becomes a new cell appended to the list in document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TableRow extends ElementRecord {

	/**
	 * Read with Long.parseLong from the h attribute, which must be present; a missing or
	 * non-numeric value throws NumberFormatException.
	 */
	public long h;
	public List<CT_TableCell> tc;
	public CT_OfficeArtExtensionList extLst;
	
	public CT_TableRow(){
		tc = new ArrayList<CT_TableCell>();
		
		extLst = null;
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;

        value = attrs.getValue("h");
		h = Long.parseLong(value);
	
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {

        // Each tc occurrence creates a fresh cell and returns it, so the object filled by the
        // caller is the one already stored in the list.
        if ("tc".equals(name)) {
			CT_TableCell tmp = new CT_TableCell();
            tc.add(tmp);
			return tmp;
        } else
        if ("extLst".equals(name)) {
            extLst = new CT_OfficeArtExtensionList();
            return extLst;
        } else
		{
			throw new RuntimeException("Element 'CT_TableRow' sholdn't have child element '" + name + "'!");
		}
	}
}
