/*
 * Maps each child of the element onto a field through getHandlerWithSetMember, which builds the
 * record for the named child, stores it and returns it for the caller to fill. ser and axId may
 * repeat and are appended to lists in document order. The other nine children each keep only their
 * last occurrence. Unlike CT_Line3DChart, it accepts hiLowLines, upDownBars, marker and smooth but
 * not gapDepth. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for CT_LineChart complex type.
 */
public class CT_LineChart extends ElementRecord {

	public CT_Grouping grouping;
	public CT_Boolean varyColors;
	public List<CT_LineSer> ser = new ArrayList<CT_LineSer>();
	public CT_DLbls dLbls;
	public CT_ChartLines dropLines;
	/**
	 * dropLines and hiLowLines share the CT_ChartLines type, and only the child name decides which
	 * field is set.
	 */
	public CT_ChartLines hiLowLines;
	public CT_UpDownBars upDownBars;
	/**
	 * Here marker is a CT_Boolean record, unlike the CT_Marker record that CT_LineSer stores for
	 * its own marker child.
	 */
	public CT_Boolean marker;
	public CT_Boolean smooth;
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
		} else if ("hiLowLines".equals(localName)) {
			hiLowLines = new CT_ChartLines();
			return hiLowLines;
		} else if ("upDownBars".equals(localName)) {
			upDownBars = new CT_UpDownBars();
			return upDownBars;
		} else if ("marker".equals(localName)) {
			marker = new CT_Boolean();
			return marker;
		} else if ("smooth".equals(localName)) {
			smooth = new CT_Boolean();
			return smooth;
		} else if ("axId".equals(localName)) {
			CT_UnsignedInt tmp = new CT_UnsignedInt();
			axId.add(tmp);
			return tmp;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}

		// Names are matched exactly, and anything unlisted, such as gapDepth, throws an unchecked
		// exception.
		throw new RuntimeException("Element 'CT_LineChart' sholdn't have child element '" + localName + "'!");
	}

}
