/*
 * Collects the children of a ser element. getHandlerWithSetMember builds a record for each
 * recognised name, stores it and returns it for the caller to fill. dPt and trendline may repeat
 * and are appended in document order. The other eleven children each keep their last occurrence.
 * No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for CT_LineSer complex type.
 */
public class CT_LineSer extends ElementRecord {

	public CT_UnsignedInt idx;
	/**
	 * idx and order are both CT_UnsignedInt records and are told apart only by the child element
	 * name.
	 */
	public CT_UnsignedInt order;
	public CT_SerTx tx;
	public CT_ShapeProperties spPr;
	public CT_Marker marker;
	/**
	 * dPt and trendline start as empty lists, so an element without those children gives size zero
	 * rather than null.
	 */
	public List<CT_DPt> dPt = new ArrayList<CT_DPt>();
	public CT_DLbls dLbls;
	public List<CT_Trendline> trendline = new ArrayList<CT_Trendline>();
	/**
	 * errBars is a single field, so a second errBars child replaces the first instead of being
	 * added alongside it.
	 */
	public CT_ErrBars errBars;
	public CT_AxDataSource cat;
	/**
	 * Here val names a child element holding a CT_NumDataSource, unlike the val attribute that
	 * single-value records such as CT_LogBase read.
	 */
	public CT_NumDataSource val;
	public CT_Boolean smooth;
	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attr) throws SAXException {

		String value = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("idx".equals(localName)) {
			idx = new CT_UnsignedInt();
			return idx;
		} else if ("order".equals(localName)) {
			order = new CT_UnsignedInt();
			return order;
		} else if ("tx".equals(localName)) {
			tx = new CT_SerTx();
			return tx;
		} else if ("spPr".equals(localName)) {
			spPr = new CT_ShapeProperties();
			return spPr;
		} else if ("marker".equals(localName)) {
			marker = new CT_Marker();
			return marker;
		} else if ("dPt".equals(localName)) {
			CT_DPt tmp = new CT_DPt();
			dPt.add(tmp);
			return tmp;
		} else if ("dLbls".equals(localName)) {
			dLbls = new CT_DLbls();
			return dLbls;
		} else if ("trendline".equals(localName)) {
			CT_Trendline tmp = new CT_Trendline();
			trendline.add(tmp);
			return tmp;
		} else if ("errBars".equals(localName)) {
			errBars = new CT_ErrBars();
			return errBars;
		} else if ("cat".equals(localName)) {
			cat = new CT_AxDataSource();
			return cat;
		} else if ("val".equals(localName)) {
			val = new CT_NumDataSource();
			return val;
		} else if ("smooth".equals(localName)) {
			smooth = new CT_Boolean();
			return smooth;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}

		// Any child name outside the thirteen above throws an unchecked exception.
		throw new RuntimeException("Element 'CT_LineSer' sholdn't have child element '" + localName + "'!");
	}

}
