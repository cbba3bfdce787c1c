/*
 * Builds the in-memory form of a 3-D surface chart element as it is parsed. For each child name,
 * the handler method creates the matching record, attaches it and returns it to be filled. Series
 * and axis-ID children accumulate in lists in document order, while every other child occupies a
 * single field.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Surface3DChart extends ElementRecord{
	public CT_Boolean wireframe;
	public List<CT_SurfaceSer> ser = new ArrayList<CT_SurfaceSer>();
	public CT_BandFmts bandFmts;
	public List<CT_UnsignedInt> axId = new ArrayList<CT_UnsignedInt>();
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}
	
	@Override
	public ElementRecord getHandlerWithSetMember(String name){
		if("wireframe".equals(name)){
			wireframe = new CT_Boolean();
			return wireframe;
		}
		// Each ser child appends a new series, so the list order follows the order in the XML.
		if("ser".equals(name)){
			CT_SurfaceSer tmp = new CT_SurfaceSer();
			ser.add(tmp);
			return tmp;
		}
		if("bandFmts".equals(name)){
			bandFmts = new CT_BandFmts();
			return bandFmts;
		}
		// Axis IDs are appended the same way, one list entry per axId element.
		if("axId".equals(name)){
			CT_UnsignedInt tmp = new CT_UnsignedInt();
			axId.add(tmp);
			return tmp;
		}
		if("extLst".equals(name)){
			extLst = new CT_ExtensionList();
			return extLst;
		}
		throw new RuntimeException("Element 'CT_Surface3DChart' sholdn't have child element '" + name + "'!");
	}
}
