/*
 * Collects the child elements of an area chart into fields and lists as the parser meets them. The
 * record returned for each child is the one the parser fills next.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AreaChart extends ElementRecord {

	public CT_Grouping grouping;

	public CT_Boolean varyColors;

	public List<CT_AreaSer> ser = new ArrayList<CT_AreaSer>();

	public CT_DLbls dLbls;

	public CT_ChartLines dropLines;

	public List<CT_UnsignedInt> axId = new ArrayList<CT_UnsignedInt>();

	public CT_ExtensionList extLst;

	/**
	 * Ignores every attribute; this element carries its data only in children.
	 */
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("grouping".equals(localName)) {
			grouping = new CT_Grouping();
			return grouping;
		} else if ("varyColors".equals(localName)) {
			varyColors = new CT_Boolean();
			return varyColors;
		} else if ("ser".equals(localName)) {
			CT_AreaSer tmp = new CT_AreaSer();
			ser.add(tmp);
			return tmp;
		} else if ("dLbls".equals(localName)) {
			dLbls = new CT_DLbls();
			return dLbls;
		} else if ("dropLines".equals(localName)) {
			dropLines = new CT_ChartLines();
			return dropLines;
		} else if ("axId".equals(localName)) {
			CT_UnsignedInt tmp = new CT_UnsignedInt();
			axId.add(tmp);
			return tmp;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		} else
			throw new RuntimeException(
					"Element 'CT_AreaChart' sholdn't have child element '"
							+ localName + "'!");
	}

}
