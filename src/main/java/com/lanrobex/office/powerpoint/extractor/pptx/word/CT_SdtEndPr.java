/*
 * Gathers the run-property records found inside an end-properties element; it reads no attributes
 * and accepts only rPr children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CT_SdtEndPr extends ElementRecord {

    public List<CT_RPr> rPr = new ArrayList<CT_RPr>();

    public CT_SdtEndPr() {
    }

    @Override
    public void setAttributes(org.xml.sax.Attributes attributes) throws SAXException {
        java.lang.String value = null;
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        // Every rPr appends a new CT_RPr instead of replacing the last one, so repeated rPr
        // elements are all kept in order.
        if ("rPr".equals(localName)) {
            CT_RPr tmp = new CT_RPr();
            this.rPr.add(tmp);
            return tmp;

        }
        throw new java.lang.RuntimeException("Element 'CT_SdtEndPr' sholdn't have child element '" + localName + "'!");
    }

}
