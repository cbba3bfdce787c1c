/*
 * Maps a reference element with three possible children: formula f, a cached CT_MultiLvlStrData
 * and an extension list. Each is created on demand when its child name arrives and stays null
 * otherwise; the element carries no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_MultiLvlStrRef extends ElementRecord {

	public stringType f;
	public CT_MultiLvlStrData multiLvlStrCache;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// A second child of the same name replaces the earlier record rather than adding to it.
		if ("f".equals(name)) {
			f = new stringType();
			return f;
		} else if ("multiLvlStrCache".equals(name)) {
			multiLvlStrCache = new CT_MultiLvlStrData();
			return multiLvlStrCache;
		} else if ("extLst".equals(name)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_MultiLvlStrRef' sholdn't have child element '" + name + "'!");
	}
}
