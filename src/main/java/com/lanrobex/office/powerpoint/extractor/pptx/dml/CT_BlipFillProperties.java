/*
 * Holds blip fill settings: the dpi and rotWithShape attributes plus blip, source rectangle, tile
 * and stretch children, each stored in its own field when it appears.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BlipFillProperties extends ElementRecord {
	
	/**
	 * Left at 0 when no dpi attribute is given, because setAttributes only assigns it when the
	 * attribute is present; rotWithShape likewise stays false.
	 */
	public long dpi;
	
	public boolean rotWithShape;
				
	public CT_Blip blip;
	
	public CT_RelativeRect srcRect;
	
	public CT_TileInfoProperties tile;
	
	public CT_StretchInfoProperties stretch;
		
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		tmp = attributes.getValue("dpi");
		if (tmp != null) {
			this.dpi = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("rotWithShape");
		if (tmp != null) {
			// Accepts true in any letter case, or the digit 1; anything else, such as 0 or yes,
			// gives false. For example, True and 1 both yield true.
			this.rotWithShape = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
	}
	
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("blip".equals(name)) {
			blip = new CT_Blip();
			return blip;
		} else if ("srcRect".equals(name)) {
			srcRect = new CT_RelativeRect();
			return srcRect;
		}  else if ("tile".equals(name)) {
		    tile = new CT_TileInfoProperties();
			return tile;
		}  else if ("stretch".equals(name)) {
		    stretch = new CT_StretchInfoProperties();
			return stretch;
		} else {
			throw new RuntimeException("Element 'CT_BlipFillProperties' sholdn't have child element '" + name + "'!");
		}
	}
	
}
