/*
 * Reads the val attribute of a caller-named element into a CT_PositivePercentage. The object
 * reaches the parent consumer at the start tag, since no content follows.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_PositivePercentage;

import org.xml.sax.Attributes;

/**
 * CT_PositivePercentage
 * 
 */
public class PositivePercentageHandler extends OOXMLFixedTagAttrOnlyHandler {

    private IPositivePercentageConsumer parentConsumer;
    private CT_PositivePercentage positivePercentage;

    /**
     * The caller's tagName names both the expected element and the recorded tag, so one class
     * covers several percentage elements.
     */
    public PositivePercentageHandler(IPositivePercentageConsumer parentConsumer, String tagName) {
        super(-1000, tagName);
        this.parentConsumer = parentConsumer;
        this.positivePercentage = new CT_PositivePercentage();
        this.positivePercentage.setTagName(tagName);
    }

    public static interface IPositivePercentageConsumer {
        void addPositivePercentage(CT_PositivePercentage positivePercentage);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);
        String tmpVal = null;

        tmpVal = atts.getValue("val");
        if (tmpVal != null) {
            // Stored as written, without conversion or a sign check, so val="100000" keeps the
            // string "100000".
            positivePercentage.val = tmpVal;
        }

        // Reported whether or not val was present; an absent val leaves the constructed value in
        // place.
        parentConsumer.addPositivePercentage(positivePercentage);
    }

}
