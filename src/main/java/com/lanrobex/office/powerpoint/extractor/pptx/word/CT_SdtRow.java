/*
 * Builds the sdtPr, sdtEndPr and sdtContent children of its element, each created when its child
 * element is seen; no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.SAXException;

public class CT_SdtRow extends ElementRecord {

    public CT_SdtPr sdtPr;
    public CT_SdtEndPr sdtEndPr;
    public CT_SdtContentRow sdtContent;

    public CT_SdtRow() {
    }

    @Override
    public void setAttributes(org.xml.sax.Attributes attributes) throws SAXException {
        java.lang.String value = null;
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        if ("sdtPr".equals(localName)) {
            this.sdtPr = new CT_SdtPr();
            return this.sdtPr;

        } else if ("sdtEndPr".equals(localName)) {
            this.sdtEndPr = new CT_SdtEndPr();
            return this.sdtEndPr;

        } else if ("sdtContent".equals(localName)) {
            // Unlike CT_SdtRun, the content child is built as a CT_SdtContentRow; a repeated
            // sdtPr, sdtEndPr or sdtContent replaces the earlier record, and any other name
            // throws.
            this.sdtContent = new CT_SdtContentRow();
            return this.sdtContent;

        }
        throw new java.lang.RuntimeException("Element 'CT_SdtRow' sholdn't have child element '" + localName + "'!");
    }

}
