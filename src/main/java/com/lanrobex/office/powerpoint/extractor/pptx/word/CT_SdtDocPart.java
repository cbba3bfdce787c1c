/*
 * Records the docPartGallery, docPartCategory and docPartUnique children of its element; it reads
 * no attributes, so all of its state comes from child elements.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.SAXException;

public class CT_SdtDocPart extends ElementRecord {

    public CT_String docPartGallery;
    public CT_String docPartCategory;
    public CT_OnOff docPartUnique;

    public CT_SdtDocPart() {
    }

    @Override
    public void setAttributes(org.xml.sax.Attributes attributes) throws SAXException {
        java.lang.String value = null;
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        // Local names are compared exactly; each match creates a new record, stores it in the
        // matching field and returns it, so a second docPartGallery overwrites the first, and any
        // other name throws.
        if ("docPartGallery".equals(localName)) {
            this.docPartGallery = new CT_String();
            return this.docPartGallery;

        } else if ("docPartCategory".equals(localName)) {
            this.docPartCategory = new CT_String();
            return this.docPartCategory;

        } else if ("docPartUnique".equals(localName)) {
            this.docPartUnique = new CT_OnOff();
            return this.docPartUnique;

        }
        throw new java.lang.RuntimeException("Element 'CT_SdtDocPart' sholdn't have child element '" + localName + "'!");
    }

}
