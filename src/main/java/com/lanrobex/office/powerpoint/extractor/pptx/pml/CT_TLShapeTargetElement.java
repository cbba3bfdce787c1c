/*
 * Describes which part of a shape is targeted, using the required spid attribute and one field for
 * each of five child kinds: bg, subSp, oleChartEl, txEl and graphicEl. getHandlerWithSetMember
 * maps a child name to a new record, stores it and returns it; unknown names throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_AnimationElementChoice;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TLShapeTargetElement extends ElementRecord {
	public String spid;
	public CT_Empty bg;
	public CT_TLSubShapeId subSp;
	public CT_TLOleChartTargetElement oleChartEl;
	public CT_TLTextTargetElement txEl;
	public CT_AnimationElementChoice graphicEl;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("spid");
		// spid is required; without it new String(null) throws NullPointerException.
		spid = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each child kind fills only its own field, and a repeated name replaces the earlier
		// record.
		if("bg".equals(name)){
			bg = new CT_Empty();
			return bg;
		}else if("subSp".equals(name)){
			subSp = new CT_TLSubShapeId();
			return subSp;
		}else if("oleChartEl".equals(name)){
			oleChartEl = new CT_TLOleChartTargetElement();
			return oleChartEl;
		}else if("txEl".equals(name)){
			txEl = new CT_TLTextTargetElement();
			return txEl;
		}else if("graphicEl".equals(name)){
			// graphicEl is the one child whose type comes from the dml package rather than this
			// one.
			graphicEl = new CT_AnimationElementChoice();
			return graphicEl;
		}
		throw new RuntimeException("Element 'CT_TLShapeTargetElement' sholdn't have child element '"+ name +"'!");
	}
}
