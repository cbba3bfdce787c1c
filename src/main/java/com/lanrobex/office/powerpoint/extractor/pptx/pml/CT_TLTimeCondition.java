/*
 * Holds one condition: optional evt and delay texts, null when absent, and three kinds of child
 * record, tgtEl, tn and rtn. Each child is created, stored and returned by
 * getHandlerWithSetMember.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLTimeCondition extends ElementRecord {
	public String evt;
	public String delay;
	public CT_TLTimeTargetElement tgtEl;
	public CT_TLTriggerTimeNodeID tn;
	public CT_TLTriggerRuntimeNode rtn;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("evt");
		if(value != null){
			evt = new String(value);
		}
		value = attributes.getValue("delay");
		if(value != null){
			// delay is stored as raw text, so its value is not checked or converted here.
			delay = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each child name fills only its own field while the other two stay null, and nothing here
		// stops more than one from being set.
		if("tgtEl".equals(name)){
			tgtEl = new CT_TLTimeTargetElement();
			return tgtEl;
		}else if("tn".equals(name)){
			tn = new CT_TLTriggerTimeNodeID();
			return tn;
		}else if("rtn".equals(name)){
			rtn = new CT_TLTriggerRuntimeNode();
			return rtn;
		}
		throw new RuntimeException("Element 'CT_TLTimeCondition' sholdn't have child element '"+ name +"'!");
	}
}
