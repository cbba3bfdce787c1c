/*
 * Sorts the children of a graphic-data element by its uri attribute. A tbl child under the table
 * uri becomes a CT_Table, and a chart child under the chart uri becomes a CT_RelId; both are
 * appended to elements. Every other child, including a tbl or chart under a different uri, is kept
 * as an UnknowElementRecord.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_RelId;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GraphicalObjectData extends ElementRecord{

	public CT_GraphicalObjectData() {
		super();
		unknows = new ArrayList<UnknowElementRecord>();
		elements = new ArrayList<ElementRecord>();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		if ((value = attrs.getValue("uri")) != null) {
			uri = new String(value);
		}
	}

	/**
	 * 
	 attribute name is "uri"
	 * <u>description</u>: Application-specific data uri
	 */
	public String uri;

	public List<UnknowElementRecord> unknows;

	public List<ElementRecord> elements;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		UnknowElementRecord unknow = null;
		if ("tbl".equals(localName)) {
			// uri must already be set by setAttributes before children are handled. While it is
			// null, both checks fail and the child drops through to the unknown list.
			if ("http://schemas.openxmlformats.org/drawingml/2006/table".equals(uri) ) {
				CT_Table tbl = new CT_Table();
				elements.add(tbl);
				return tbl;
			}
		} else if("chart".equals(localName)){
			if ("http://schemas.openxmlformats.org/drawingml/2006/chart".equals(uri)) {
				CT_RelId chart = new CT_RelId();
				elements.add(chart);
				return chart;
			}
		}
		// any other child is kept as an unknown element
		unknow = new UnknowElementRecord();
		unknows.add(unknow);
		return unknow;
	}

}
