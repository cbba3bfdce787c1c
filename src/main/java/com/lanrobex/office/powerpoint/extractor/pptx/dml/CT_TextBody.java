/*
 * Holds a text body; no attributes are read. bodyPr and lstStyle are single records, and a
 * repeated one replaces the earlier record. Each p child appends a new paragraph in document
 * order. Every created record is returned so the caller fills the stored object, and any other
 * child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TextBody extends ElementRecord {

    public CT_TextBodyProperties bodyPr;
    public CT_TextListStyle lstStyle;
    /**
     * Starts as an empty list rather than null, so a body with no p children yields an empty list.
     */
    public List<CT_TextParagraph> paragraphs ;

    public CT_TextBody() {
        bodyPr = null;
        lstStyle = null;
        paragraphs = new ArrayList<CT_TextParagraph>();
    }

    @Override
    public void setAttributes(Attributes attrs) throws SAXException {
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String name) {

        if ("bodyPr".equals(name)) {
            bodyPr = new CT_TextBodyProperties();

            return bodyPr;
        } else if ("lstStyle".equals(name)) {
            lstStyle = new CT_TextListStyle();

            return lstStyle;
        } else if ("p".equals(name)) {
            CT_TextParagraph tmp = new CT_TextParagraph();

            paragraphs.add(tmp);
            return tmp;
        } else {
            throw new RuntimeException("Element 'CT_TextBody' sholdn't have child element '" + name + "'!");
        }
    }


}
