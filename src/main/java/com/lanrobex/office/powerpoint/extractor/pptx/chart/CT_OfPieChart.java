/*
 * Holds the parsed children of an of-pie chart element. getHandlerWithSetMember maps eleven child
 * names to fields and creates each child record when its name arrives. ser and serLines are lists
 * that grow by one per matching child; every other field keeps only its latest occurrence and
 * stays null if the child is absent. The element has no attributes, so setAttributes does nothing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_OfPieChart extends ElementRecord {

	public CT_OfPieType ofPieType;
	public CT_Boolean varyColors;
	public List<CT_PieSer> ser;
	public CT_DLbls dLbls;
	public CT_GapAmount gapWidth;
	public CT_SplitType splitType;
	public CT_Double splitPos;
	public CT_CustSplit custSplit;
	public CT_SecondPieSize secondPieSize;
	public List<CT_ChartLines> serLines;
	public CT_ExtensionList extLst;;

	{
		// Both lists start empty so callers can iterate them without null checks when no series or
		// lines are present.
		ser = new ArrayList<CT_PieSer>();
		serLines = new ArrayList<CT_ChartLines>();
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("ofPieType".equals(name)) {
			ofPieType = new CT_OfPieType();
			return ofPieType;
		} else if ("varyColors".equals(name)) {
			varyColors = new CT_Boolean();
			return varyColors;
		} else if ("ser".equals(name)) {
			CT_PieSer tmp = new CT_PieSer();
			// Each ser child becomes a new CT_PieSer appended after the earlier ones, so series
			// order follows the document.
			ser.add(tmp);
			return tmp;
		} else if ("dLbls".equals(name)) {
			dLbls = new CT_DLbls();
			return dLbls;
		} else if ("gapWidth".equals(name)) {
			gapWidth = new CT_GapAmount();
			return gapWidth;
		} else if ("splitType".equals(name)) {
			splitType = new CT_SplitType();
			return splitType;
		} else if ("splitPos".equals(name)) {
			splitPos = new CT_Double();
			return splitPos;
		} else if ("custSplit".equals(name)) {
			custSplit = new CT_CustSplit();
			return custSplit;
		} else if ("secondPieSize".equals(name)) {
			secondPieSize = new CT_SecondPieSize();
			return secondPieSize;
		} else if ("serLines".equals(name)) {
			CT_ChartLines tmp = new CT_ChartLines();
			serLines.add(tmp);
			return tmp;
		} else if ("extLst".equals(name)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		// Unknown children fail immediately, including names that differ only in case, because
		// matching uses exact String.equals.
		throw new RuntimeException("Element 'CT_OfPieChart' sholdn't have child element '" + name + "'!");
	}
}
