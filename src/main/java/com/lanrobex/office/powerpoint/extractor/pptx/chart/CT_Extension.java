/*
 * Keeps an extension element's optional uri attribute and every child beneath it, whatever its
 * name, as generic records in arrival order.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Extension extends ElementRecord {
	public String uri;
	public List<UnknowElementRecord> unknows;
	
	public CT_Extension() {
		unknows = new ArrayList<UnknowElementRecord>();
	}

	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String val;
		/* Start attribute of CT_Extension */
		val = attr.getValue("", "uri");
		if(val!=null)
			this.uri = new String(val);

		/* End attribute of CT_Extension */
	}

	/**
	 * qName is never checked, so unlike the other records this one never throws. Each call appends
	 * a new UnknowElementRecord; for example, three children give a list of three.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String qName) {
		UnknowElementRecord tmp = new UnknowElementRecord();
		unknows.add(tmp);
		return tmp;
	}
}
