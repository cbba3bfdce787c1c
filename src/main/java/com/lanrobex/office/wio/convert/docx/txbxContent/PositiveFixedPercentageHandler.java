/*
 * Reads the val attribute of a caller-named element into a CT_PositiveFixedPercentage. The object
 * is passed to the parent as soon as the start tag is parsed, because the element carries nothing
 * else this handler reads.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_PositiveFixedPercentage;

import org.xml.sax.Attributes;

/**
 * CT_PositiveFixedPercentage
 * 
 */
public class PositiveFixedPercentageHandler extends OOXMLFixedTagAttrOnlyHandler {

    private IPositiveFixedPercentageConsumer parentConsumer;
    private CT_PositiveFixedPercentage positiveFixedPercentage;

    /**
     * The caller's tagName serves both as the element name given to the superclass and as the tag
     * recorded on the object.
     */
    public PositiveFixedPercentageHandler(IPositiveFixedPercentageConsumer parentConsumer, String tagName) {
        super(-1000, tagName);
        this.parentConsumer = parentConsumer;
        this.positiveFixedPercentage = new CT_PositiveFixedPercentage();
        this.positiveFixedPercentage.setTagName(tagName);
    }

    public static interface IPositiveFixedPercentageConsumer {
        void addPositiveFixedPercentage(CT_PositiveFixedPercentage positiveFixedPercentage);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);
        String tmpVal = null;

        tmpVal = atts.getValue("val");
        if (tmpVal != null) {
            // Kept as the raw string, unlike the angle and size handlers that parse a long. Text
            // such as "50000" or "50%" is stored exactly as written, with no range check.
            positiveFixedPercentage.val = tmpVal;
        }

        // Reported even when val is absent, in which case the field keeps its constructed value.
        parentConsumer.addPositiveFixedPercentage(positiveFixedPercentage);
    }

}
