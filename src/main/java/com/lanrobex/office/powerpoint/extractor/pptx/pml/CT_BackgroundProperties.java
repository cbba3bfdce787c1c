/*
 * Holds background fill and effect settings read from XML. setAttributes reads the shadeToTitle
 * flag, and getHandlerWithSetMember builds one record per child element: six fill kinds, two
 * effect forms and an extension list. Each child is kept in its own field, so fields for children
 * that never appeared stay null, and a reader must test which fill and which effect form is set.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_BlipFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_EffectContainer;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_EffectList;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GradientFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GroupFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NoFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PatternFillProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_SolidColorFillProperties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BackgroundProperties extends ElementRecord {
	/**
	 * Left false unless the attribute is present and reads as "true" in any case or "1".
	 */
	public boolean shadeToTitle = false;

	public CT_NoFillProperties noFill;

	public CT_SolidColorFillProperties solidFill;

	public CT_GradientFillProperties gradFill;

	public CT_BlipFillProperties blipFill;

	public CT_PatternFillProperties pattFill;

	public CT_GroupFillProperties grpFill;

	public CT_EffectList effectLst;

	public CT_EffectContainer effectDag;

	public CT_ExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		value = attributes.getValue("shadeToTitle");
		if (value != null) {
			shadeToTitle = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// The chain tests each name in turn; a second element with the same name replaces the
		// record stored by the first.
		if ("noFill".equals(localName)) {
			noFill = new CT_NoFillProperties();
			return noFill;
		} else if ("solidFill".equals(localName)) {
			solidFill = new CT_SolidColorFillProperties();
			return solidFill;
		} else if ("gradFill".equals(localName)) {
			gradFill = new CT_GradientFillProperties();
			return gradFill;
		} else if ("blipFill".equals(localName)) {
			blipFill = new CT_BlipFillProperties();
			return blipFill;
		} else if ("pattFill".equals(localName)) {
			pattFill = new CT_PatternFillProperties();
			return pattFill;
		} else if ("grpFill".equals(localName)) {
			grpFill = new CT_GroupFillProperties();
			return grpFill;
		} else if ("effectLst".equals(localName)) {
			effectLst = new CT_EffectList();
			return effectLst;
		} else if ("effectDag".equals(localName)) {
			effectDag = new CT_EffectContainer();
			return effectDag;
		} else if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
		// Unknown child names throw a RuntimeException, so an unexpected child is never silently
		// ignored.
		throw new RuntimeException("Element 'CT_BackgroundProperties' sholdn't have child element '" + localName + "'!");
	}

}
