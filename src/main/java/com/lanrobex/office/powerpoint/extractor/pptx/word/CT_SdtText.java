/*
 * Keeps the multiLine attribute of a text element and rejects every child element.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.SAXException;

public class CT_SdtText extends ElementRecord {

    public String multiLine;

    public CT_SdtText() {
    }

    @Override
    public void setAttributes(org.xml.sax.Attributes attributes) throws SAXException {
        java.lang.String value = null;
        // The value is stored as raw text rather than a boolean, so readers see exactly what the
        // attribute held; when the attribute is absent, the field stays null.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "multiLine");
        if (value != null) {
            this.multiLine = new String(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        throw new java.lang.RuntimeException("Element 'CT_SdtText' sholdn't have child element '" + localName + "'!");
    }

}
