/*
 * Gathers the children of the element into fields through getHandlerWithSetMember, which creates
 * each child record and returns it for the caller to fill. ser and axId may repeat and are
 * appended to lists in document order. grouping, varyColors, dLbls, dropLines, gapDepth and extLst
 * each hold only the last matching child. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for CT_Line3DChart complex type.
 */
public class CT_Line3DChart extends ElementRecord {

	public CT_Grouping grouping;
	public CT_Boolean varyColors;
	/**
	 * The ser and axId lists start empty, never null, so an element without those children still
	 * gives iterable lists.
	 */
	public List<CT_LineSer> ser = new ArrayList<CT_LineSer>();
	public CT_DLbls dLbls;
	public CT_ChartLines dropLines;
	public CT_GapAmount gapDepth;
	public List<CT_UnsignedInt> axId = new ArrayList<CT_UnsignedInt>();
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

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
			CT_LineSer tmp = new CT_LineSer();
			ser.add(tmp);
			return tmp;
		} else if ("dLbls".equals(localName)) {
			dLbls = new CT_DLbls();
			return dLbls;
		} else if ("dropLines".equals(localName)) {
			dropLines = new CT_ChartLines();
			return dropLines;
		} else if ("gapDepth".equals(localName)) {
			gapDepth = new CT_GapAmount();
			return gapDepth;
		} else if ("axId".equals(localName)) {
			// Each axId appends a new record, so two axId children give a list of size two in
			// document order.
			CT_UnsignedInt tmp = new CT_UnsignedInt();
			axId.add(tmp);
			return tmp;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}

		// Any name not handled above throws, including marker and smooth, which CT_LineChart
		// accepts.
		throw new RuntimeException("Element 'CT_Line3DChart' sholdn't have child element '" + localName + "'!");
	}

}
