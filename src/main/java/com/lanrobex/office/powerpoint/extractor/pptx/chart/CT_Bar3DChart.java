/*
 * Collects the children of a 3D bar chart element into public fields. For each child element name,
 * getHandlerWithSetMember builds a new record of the matching type, stores it here and returns it.
 * setAttributes reads nothing, because this element carries no attributes of its own.
 * Single-valued fields stay null until their child arrives.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Bar3DChart extends ElementRecord {
	public CT_BarDir barDir;
	public CT_BarGrouping grouping;
	public CT_Boolean varyColors;
	/**
	 * Repeatable children collect in lists that the constructor creates empty, so they are never
	 * null. A chart with no ser children ends with an empty list.
	 */
	public List<CT_BarSer> ser;
	public CT_DLbls dLbls;
	public CT_GapAmount gapWidth;
	public CT_GapAmount gapDepth;
	public CT_Shape shape;
	public List<CT_UnsignedInt> axId;
	public CT_ExtensionList extLst;
	
	public CT_Bar3DChart() {
		this.ser = new ArrayList<CT_BarSer>();
		this.axId = new ArrayList<CT_UnsignedInt>();
	}
	
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		String tmp = null;
	}

	/**
	 * A single-valued child overwrites its field, so a second gapWidth replaces the first record.
	 * The object returned is the same one now held here, so filling it fills this chart. Two ser
	 * children give two entries in ser, in document order.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		if ("barDir".equals(qName)) {
	        this.barDir = new CT_BarDir();
	        return this.barDir;
		} else if ("grouping".equals(qName)) {
	        this.grouping = new CT_BarGrouping();
	        return this.grouping;
		} else if ("varyColors".equals(qName)) {
	        this.varyColors = new CT_Boolean();
	        return this.varyColors;
		} else if ("ser".equals(qName)) {
	        ElementRecord tmp = new CT_BarSer();
	        this.ser.add((CT_BarSer)tmp);
	        return tmp;
		} else if ("dLbls".equals(qName)) {
	        this.dLbls = new CT_DLbls();
	        return this.dLbls;
		} else if ("gapWidth".equals(qName)) {
	        this.gapWidth = new CT_GapAmount();
	        return this.gapWidth;
		} else if ("gapDepth".equals(qName)) {
	        this.gapDepth = new CT_GapAmount();
	        return this.gapDepth;
		} else if ("shape".equals(qName)) {
	        this.shape = new CT_Shape();
	        return this.shape;
		} else if ("axId".equals(qName)) {
	        ElementRecord tmp = new CT_UnsignedInt();
	        this.axId.add((CT_UnsignedInt)tmp);
	        return tmp;
		} else if ("extLst".equals(qName)) {
	        this.extLst = new CT_ExtensionList();
	        return this.extLst;
		}
		// Names are matched exactly and case-sensitively, so a prefixed name such as c:ser ends up
		// here. This throws an unchecked RuntimeException, not a SAXException.
		throw new RuntimeException((new StringBuilder()).append("Element 'CT_Bar3DChart' sholdn't have child element '").append(qName).append("'!").toString());
	}
}
