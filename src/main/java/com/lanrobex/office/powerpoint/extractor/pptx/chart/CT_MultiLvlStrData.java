/*
 * Builds the record for a multi-level string data block: getHandlerWithSetMember creates a record
 * for each recognised child name, stores it and returns it to be filled from that child. ptCount
 * and extLst keep only the last occurrence, while lvl entries accumulate in document order; the
 * element has no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MultiLvlStrData extends ElementRecord {

	public CT_UnsignedInt ptCount;
	public List<CT_Lvl> lvl;
	public CT_ExtensionList extLst;

	{
		// Created eagerly so lvl is never null, even when no lvl child appears.
		lvl = new ArrayList<CT_Lvl>();
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("ptCount".equals(name)) {
			ptCount = new CT_UnsignedInt();
			return ptCount;
		} else if ("lvl".equals(name)) {
			CT_Lvl tmp = new CT_Lvl();
			// Each lvl child appends a new CT_Lvl, so two lvl children give lvl.size() == 2 in the
			// order they appeared.
			lvl.add(tmp);
			return tmp;
		} else if ("extLst".equals(name)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_MultiLvlStrData' sholdn't have child element '" + name + "'!");
	}
}
