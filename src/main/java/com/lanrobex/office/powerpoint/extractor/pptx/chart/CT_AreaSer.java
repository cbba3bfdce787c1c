/*
 * Holds one area chart series as its child elements are parsed. Each recognised child name gets a
 * new record, which is stored in the matching field or list and returned so the parser fills it in
 * place.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_AreaSer extends ElementRecord {

	public CT_UnsignedInt idx;

	public CT_UnsignedInt order;

	public CT_SerTx tx;

	public CT_ShapeProperties spPr;

	public CT_PictureOptions pictureOptions;

	/**
	 * Data points in document order; the list starts empty and stays empty when the series has no
	 * dPt children.
	 */
	public List<CT_DPt> dPt = new ArrayList<CT_DPt>();

	public CT_DLbls dLbls;

	public List<CT_Trendline> trendline = new ArrayList<CT_Trendline>();

	public List<CT_ErrBars> errBars = new ArrayList<CT_ErrBars>();

	public CT_AxDataSource cat;

	public CT_NumDataSource val;

	public CT_ExtensionList extLst;

	/**
	 * The series element contributes no attributes.
	 */
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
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
		} else if ("pictureOptions".equals(localName)) {
			pictureOptions = new CT_PictureOptions();
			return pictureOptions;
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
			CT_ErrBars tmp = new CT_ErrBars();
			errBars.add(tmp);
			return tmp;
		} else if ("cat".equals(localName)) {
			// The category data source; its concrete kind is decided later by which child
			// CT_AxDataSource receives.
			cat = new CT_AxDataSource();
			return cat;
		} else if ("val".equals(localName)) {
			val = new CT_NumDataSource();
			return val;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		} else
			throw new RuntimeException(
					"Element 'CT_AreaSer' sholdn't have child element '"
							+ localName + "'!");
	}

}
