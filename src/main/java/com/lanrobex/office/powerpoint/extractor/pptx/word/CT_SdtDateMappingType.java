/*
 * Captures the single val attribute of a date mapping element and allows no child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.SAXException;

public class CT_SdtDateMappingType extends ElementRecord {

    public String val;

    public CT_SdtDateMappingType() {
    }

    @Override
    public void setAttributes(org.xml.sax.Attributes attributes) throws SAXException {
        java.lang.String value = null;
        // The lookup uses the WordprocessingML main namespace and new String copies the text; with
        // no such attribute, val keeps its previous value, which is null on a fresh record.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value != null) {
            this.val = new String(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        throw new java.lang.RuntimeException("Element 'CT_SdtDateMappingType' sholdn't have child element '" + localName + "'!");
    }

}
