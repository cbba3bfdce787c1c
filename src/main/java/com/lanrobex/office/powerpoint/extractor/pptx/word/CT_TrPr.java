/*
 * Collects the properties of one table row. Twelve property kinds are kept as lists that grow by
 * one record for each matching child element, in document order. ins, del and trPrChange are
 * single fields, and a later element of the same name replaces the earlier one.
 * getHandlerWithSetMember creates, stores and returns the record for each child, while
 * setAttributes reads nothing. trPrChange holds a CT_TrPrBase, which accepts the same twelve
 * list-valued children but none of the three single ones.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TrPr extends ElementRecord {
	/**
	 * The lists start empty and are never reassigned, so readers can iterate without a null check,
	 * and an empty list means the element did not occur.
	 */
	public List<CT_Cnf> cnfStyle = new java.util.ArrayList<CT_Cnf>();
	public List<CT_DecimalNumber> divId = new java.util.ArrayList<CT_DecimalNumber>();
	public List<CT_DecimalNumber> gridBefore = new java.util.ArrayList<CT_DecimalNumber>();
	public List<CT_DecimalNumber> gridAfter = new java.util.ArrayList<CT_DecimalNumber>();
	public List<CT_TblWidth> wBefore = new java.util.ArrayList<CT_TblWidth>();
	public List<CT_TblWidth> wAfter = new java.util.ArrayList<CT_TblWidth>();
	public List<CT_OnOff> cantSplit = new java.util.ArrayList<CT_OnOff>();
	public List<CT_Height> trHeight = new java.util.ArrayList<CT_Height>();
	public List<CT_OnOff> tblHeader = new java.util.ArrayList<CT_OnOff>();
	public List<CT_TblWidth> tblCellSpacing = new java.util.ArrayList<CT_TblWidth>();
	public List<CT_Jc> jc = new java.util.ArrayList<CT_Jc>();
	public List<CT_OnOff> hidden = new java.util.ArrayList<CT_OnOff>();
	public CT_TrackChange ins;
	public CT_TrackChange del;
	public CT_TrPrChange trPrChange;
	
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String s = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each new record joins its list before it is returned, so two cantSplit children give a
		// cantSplit list of size two, first element first.
		if ("cnfStyle".equals(name)) {
			CT_Cnf cehl = new CT_Cnf();
			cnfStyle.add(cehl);
			return cehl;
		}
		if ("divId".equals(name)) {
			CT_DecimalNumber cehl = new CT_DecimalNumber();
			divId.add(cehl);
			return cehl;
		}
		// gridBefore and gridAfter both use CT_DecimalNumber, and only the element name decides
		// which list receives the record.
		if ("gridBefore".equals(name)) {
			CT_DecimalNumber cehl = new CT_DecimalNumber();
			gridBefore.add(cehl);
			return cehl;
		}
		if ("gridAfter".equals(name)) {
			CT_DecimalNumber cehl = new CT_DecimalNumber();
			gridAfter.add(cehl);
			return cehl;
		}
		// wBefore, wAfter and tblCellSpacing all build CT_TblWidth records but go to three
		// separate lists.
		if ("wBefore".equals(name)) {
			CT_TblWidth cehl = new CT_TblWidth();
			wBefore.add(cehl);
			return cehl;
		}
		if ("wAfter".equals(name)) {
			CT_TblWidth cehl = new CT_TblWidth();
			wAfter.add(cehl);
			return cehl;
		}
		if ("cantSplit".equals(name)) {
			CT_OnOff cehl = new CT_OnOff();
			cantSplit.add(cehl);
			return cehl;
		}
		if ("trHeight".equals(name)) {
			CT_Height cehl = new CT_Height();
			trHeight.add(cehl);
			return cehl;
		}
		if ("tblHeader".equals(name)) {
			CT_OnOff cehl = new CT_OnOff();
			tblHeader.add(cehl);
			return cehl;
		}
		if ("tblCellSpacing".equals(name)) {
			CT_TblWidth cehl = new CT_TblWidth();
			tblCellSpacing.add(cehl);
			return cehl;
		}
		if ("jc".equals(name)) {
			CT_Jc cehl = new CT_Jc();
			jc.add(cehl);
			return cehl;
		}
		if ("hidden".equals(name)) {
			CT_OnOff cehl = new CT_OnOff();
			hidden.add(cehl);
			return cehl;
		}
		// Unlike the lists above, ins and del keep only the last occurrence: a second ins element
		// replaces the first record.
		if ("ins".equals(name)) {
			ins = new CT_TrackChange();
			return ins;
		}
		if ("del".equals(name)) {
			del = new CT_TrackChange();
			return del;
		}
		// A repeated trPrChange also replaces the earlier one, and the new CT_TrPrBase starts with
		// empty lists.
		if ("trPrChange".equals(name)) {
			trPrChange = new CT_TrPrChange();
			return trPrChange;
		}
		// Any other name throws an unchecked RuntimeException naming the child, and it is not
		// wrapped in SAXException.
		throw new RuntimeException("Element 'CT_TrPr' sholdn't have child element '" + name + "'!");
	}

}
