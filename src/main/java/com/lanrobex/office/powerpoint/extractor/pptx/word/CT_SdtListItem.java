/*
 * Stores the displayText and value attributes of one list entry; the entry may have no child
 * elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SdtListItem extends ElementRecord {

    public String displayText;
    /**
     * Holds the attribute whose XML name is value.
     */
    public String value2;

    public CT_SdtListItem() {
    }

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        java.lang.String value = null;
        // Both lookups use the WordprocessingML main namespace and reuse one local variable; an
        // absent attribute leaves its field null, so an item with only value has a null
        // displayText.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displayText");
        if (value != null) {
            this.displayText = new String(value);
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "value");
        if (value != null) {
            this.value2 = new String(value);
        }
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        throw new java.lang.RuntimeException("Element 'CT_SdtListItem' sholdn't have child element '" + localName + "'!");
    }

}
