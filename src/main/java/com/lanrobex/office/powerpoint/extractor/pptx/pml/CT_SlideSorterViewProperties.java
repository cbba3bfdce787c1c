/*
 * Records slide sorter view settings. The showFormatting flag comes from an attribute, and the
 * common view properties and extension list come from child elements, each created fresh when its
 * element starts.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideSorterViewProperties extends ElementRecord {
    /*
     * CT_CommonViewProperties element
     */
    public CT_CommonViewProperties cViewPr;

    /*
     * CT_ExtensionList element
     */
    public CT_ExtensionList extLst;

    /*
     * showFormatting - default=true
     */
    public boolean showFormatting=true;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;

        // An absent attribute keeps the default of true. When present, "true" in any case or "1"
        // gives true, and anything else, such as "0" or "false", gives false.
        value = attributes.getValue("showFormatting");
        if (value != null)
            showFormatting =Boolean.parseBoolean(value) || "1".equals(value);

    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        if ("cViewPr".equals(localName)) {
            cViewPr= new CT_CommonViewProperties();
            return cViewPr;
        } else if ("extLst".equals(localName)) {
            extLst = new CT_ExtensionList();
            return extLst;
        }
        // Reached only when neither known child name matched.
        throw new RuntimeException("Element 'CT_SlideSorterViewProperties' sholdn't have child element '" + localName + "'!");
    }

}
