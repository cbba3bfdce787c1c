/*
 * Holds the sdtPr, sdtEndPr and sdtContent children of its element, filling each single field when
 * its child element arrives; no attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.SAXException;

public class CT_SdtRun extends ElementRecord {

    public CT_SdtPr sdtPr;
    public CT_SdtEndPr sdtEndPr;
    public CT_SdtContentRun sdtContent;

    public CT_SdtRun() {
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
            // The content child is a CT_SdtContentRun; fields stay null until their element
            // appears, so an element without sdtEndPr leaves sdtEndPr null.
            this.sdtContent = new CT_SdtContentRun();
            return this.sdtContent;

        }
        throw new java.lang.RuntimeException("Element 'CT_SdtRun' sholdn't have child element '" + localName + "'!");
    }

}
