/*
 * Holds a sequence node: the concurrent flag and the prevAc and nextAc texts from the attributes,
 * plus a cTn child and two condition lists created on request. prevCondLst and nextCondLst are
 * separate CT_TLTimeConditionList records, so the two are filled independently.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTimeNodeSequence extends ElementRecord {
	/**
	 * Has no initializer, so it is false when the attribute is absent.
	 */
	public boolean concurrent;
	public String prevAc;
	public String nextAc;
	
	public CT_TLCommonTimeNodeData cTn;
	public CT_TLTimeConditionList prevCondLst;
	public CT_TLTimeConditionList nextCondLst;
	
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("concurrent");
		if(value != null){
			// "true" in any case or "1" sets it; other present values leave it false.
			concurrent = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("prevAc");
		if(value != null){
			// prevAc and nextAc stay null when absent and are stored without checking.
			prevAc = new String(value);
		}
		value = attributes.getValue("nextAc");
		if(value != null){
			nextAc = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if("cTn".equals(name)){
			cTn = new CT_TLCommonTimeNodeData();
			return cTn;
		}else if("prevCondLst".equals(name)){
			prevCondLst = new CT_TLTimeConditionList();
			return prevCondLst;
		}else if("nextCondLst".equals(name)){
			nextCondLst = new CT_TLTimeConditionList();
			// Both list names build the same type; the name alone decides which field receives the
			// record.
			return nextCondLst;
		}
		throw new RuntimeException("Element 'CT_TLTimeNodeSequence' sholdn't have child element '"+ name +"'!");
	}
}
