/*
 * Collects numeric data points: formatCode, ptCount and extLst are single children that keep their
 * last occurrence, while every pt child appends a new CT_NumVal to pt, so the list preserves
 * document order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_NumData extends ElementRecord {

	public ST_XstringType formatCode;
	public CT_UnsignedInt ptCount;
	public List<CT_NumVal> pt;
	public CT_ExtensionList extLst;

	{
		// Starts empty so readers can iterate pt without a null check when no points are present.
		pt = new ArrayList<CT_NumVal>();
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("formatCode".equals(name)) {
			formatCode = new ST_XstringType();
			return formatCode;
		} else if ("ptCount".equals(name)) {
			ptCount = new CT_UnsignedInt();
			return ptCount;
		} else if ("pt".equals(name)) {
			CT_NumVal tmp = new CT_NumVal();
			pt.add(tmp);
			return tmp;
		} else if ("extLst".equals(name)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_NumData' sholdn't have child element '" + name + "'!");
	}
}
