/*
 * Holds slide view properties, which consist only of child elements: the common slide view
 * properties and an extension list.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideViewProperties extends ElementRecord {
    /*
     * CT_CommonSlideViewProperties element
     */
    public CT_CommonSlideViewProperties cSldViewPr;

    /*
     * CT_ExtensionList element
     */
    public CT_ExtensionList extLst;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {

    }

    /**
     * Each match replaces the field with a new record and returns it for the caller to populate,
     * so a second cSldViewPr would discard the first. Other names throw a RuntimeException.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        if ("cSldViewPr".equals(localName)) {
            cSldViewPr = new CT_CommonSlideViewProperties();
            return cSldViewPr;
        } else if ("extLst".equals(localName)) {
            extLst = new CT_ExtensionList();
            return extLst;
        }
        throw new RuntimeException("Element 'CT_SlideViewProperties' sholdn't have child element '" + localName + "'!");
    }

}
