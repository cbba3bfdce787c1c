/*
 * Reads the locking flags of a graphic frame as six booleans plus an optional extension list.
 * extLst is the only child accepted; any other child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_GraphicalObjectFrameLocking extends ElementRecord{

	public CT_GraphicalObjectFrameLocking() {
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		// Each flag is set only when its attribute is present. "true" in any case or "1" gives
		// true, while "0", "false" or other text gives false; for example, noMove="1" sets noMove
		// to true.
		if((value = attrs.getValue("noGrp")) != null)
			noGrp = (Boolean.parseBoolean(value) || "1".equals(value));
		if((value = attrs.getValue("noDrilldown")) != null )
			noDrilldown = (Boolean.parseBoolean(value) || "1".equals(value));
		if((value = attrs.getValue("noSelect")) != null)
			noSelect = (Boolean.parseBoolean(value) || "1".equals(value));
		if((value = attrs.getValue("noChangeAspect")) != null)
			noChangeAspect = (Boolean.parseBoolean(value) || "1".equals(value));
		if((value = attrs.getValue("noMove")) != null)
			noMove = (Boolean.parseBoolean(value) || "1".equals(value));
		if((value = attrs.getValue("noResize")) != null)
			noResize = (Boolean.parseBoolean(value) || "1".equals(value));
	}

	
	/**
	 * All flags default to false, so an absent attribute means that lock is off.
	 */
	public boolean noGrp = false;
	public boolean noDrilldown = false;
	public boolean noSelect= false;
	public boolean noChangeAspect=false;
	public boolean noMove=false;
	public boolean noResize=false;
	
	/**
	 * <u>description</u>: Office Art Extension
	 */
	public CT_OfficeArtExtensionList extLst;

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("extLst".equals(localName)) {

			extLst = new CT_OfficeArtExtensionList();
			return extLst;

		} else {
			throw new RuntimeException("Element 'CT_GraphicalObjectFrameLocking' sholdn't have child element '"
					+ localName +"'!");
		}
	}

}
