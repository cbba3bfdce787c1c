/*
 * Holds the parsed text styles of a slide master: up to three list styles for titles, body text
 * and other text, plus an extension list. Each recognised child element gets a fresh record that
 * is stored in its field and returned for filling. The element itself carries no attributes.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextListStyle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideMasterTextStyles extends ElementRecord {
    public CT_TextListStyle titleStyle;
    public CT_TextListStyle bodyStyle;
    public CT_TextListStyle otherStyle;
    public CT_ExtensionList extLst;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        
    }

    /**
     * A repeated child name replaces the earlier record in the same field. Any name outside the
     * four listed throws a RuntimeException, which stops the parse.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        if ("titleStyle".equals(localName)) {
            titleStyle = new CT_TextListStyle();
            return titleStyle;
        } else if ("bodyStyle".equals(localName)) {
            bodyStyle = new CT_TextListStyle();
            return bodyStyle;
        } else if ("otherStyle".equals(localName)) {
            otherStyle = new CT_TextListStyle();
            return otherStyle;
        } else if ("extLst".equals(localName)) {
            extLst = new CT_ExtensionList();
            return extLst;
        }
        else
            throw new RuntimeException("Element 'CT_SlideMasterTextStyles' sholdn't have child element '" + localName + "'!");
    }
}
