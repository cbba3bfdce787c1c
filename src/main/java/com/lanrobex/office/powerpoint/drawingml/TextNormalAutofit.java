/*
 * Reads normal autofit settings from two optional integer attributes, fontScale and
 * lnSpcReduction; no child elements are allowed.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class TextNormalAutofit extends XmlElementHandler {
	/**
	 * When an attribute is missing, its field keeps the initial value: 100000 for fontScale and 0
	 * for lineSpaceReduction.
	 */
	public int fontScale = 100000;
	public int lineSpaceReduction = 0;

	/**
	 * A non-integer value for either attribute throws NumberFormatException from Integer.parseInt.
	 */
	@Override
	public final void readAttributes(Attributes attributes) {
		String fontScaleValue = attributes.getValue("fontScale");
		if(fontScaleValue != null){
			this.fontScale =  Integer.parseInt(fontScaleValue);
		}

		String lnSpcValue = attributes.getValue("lnSpcReduction");
		if(lnSpcValue != null){
			this.lineSpaceReduction =  Integer.parseInt(lnSpcValue);
		}
    }

    /**
     * Any child element throws a RuntimeException.
     */
    @Override
    public final XmlElementHandler createChild(String localName) {
        throw new RuntimeException("Element 'CT_TextNormalAutofit' sholdn't have child element '" + localName + "'!");
    }
}
