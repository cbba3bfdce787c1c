/*
 * Reads the val attribute of a caller-named element into a CT_PositiveFixedAngle. The object is
 * reported to the parent at the start tag, because this handler reads no content.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_PositiveFixedAngle;

import org.xml.sax.Attributes;

/**
 * CT_PositiveFixedAngle
 * 
 */
public class PositiveFixedAngleHandler extends OOXMLFixedTagAttrOnlyHandler {

    private IPositiveFixedAngleConsumer parentConsumer;
    private CT_PositiveFixedAngle positiveFixedAngle;

    /**
     * tagName sets both the element name the superclass expects and the tag name recorded on the
     * object, so the same class can parse several angle elements.
     */
    public PositiveFixedAngleHandler(IPositiveFixedAngleConsumer parentConsumer, String tagName) {
        super(-1000, tagName);
        this.parentConsumer = parentConsumer;
        this.positiveFixedAngle = new CT_PositiveFixedAngle();
        this.positiveFixedAngle.setTagName(tagName);
    }

    public static interface IPositiveFixedAngleConsumer {
        void addPositiveFixedAngle(CT_PositiveFixedAngle positiveFixedAngle);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);
        String tmpVal = null;

        tmpVal = atts.getValue("val");
        if (tmpVal != null) {
            // Parsed as a long, so val="5400000" stores 5400000. Non-numeric text throws
            // NumberFormatException before the consumer is called, and no range check is applied.
            positiveFixedAngle.val = Long.valueOf(tmpVal);
        }

        // Reported whether or not val was present; a missing val keeps its constructed value.
        parentConsumer.addPositiveFixedAngle(positiveFixedAngle);
    }

}
