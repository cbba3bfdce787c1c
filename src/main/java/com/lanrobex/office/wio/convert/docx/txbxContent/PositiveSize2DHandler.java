/*
 * Parses the cx and cy attributes of a caller-named element into a CT_PositiveSize2D. The object
 * goes to the parent consumer as soon as the start tag has been read. Both the namespace id and
 * the tag name come from the caller.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_PositiveSize2D;

import org.xml.sax.Attributes;

/**
 * CT_PositiveSize2D
 * 
 */
public class PositiveSize2DHandler extends OOXMLFixedTagAttrOnlyHandler {

    private IPositiveSize2DConsumer parentConsumer;
    private CT_PositiveSize2D positiveSize2D;

    /**
     * nsid and tagName go straight to the superclass, and tagName is also recorded on the object.
     */
    public PositiveSize2DHandler(IPositiveSize2DConsumer parentConsumer, int nsid, String tagName) {
        super(nsid, tagName);
        this.parentConsumer = parentConsumer;
        this.positiveSize2D = new CT_PositiveSize2D();
        this.positiveSize2D.setTagName(tagName);
    }

    public static interface IPositiveSize2DConsumer {
        void addPositiveSize2D(CT_PositiveSize2D positiveSize2D);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);
        String tmpVal = null;

        tmpVal = atts.getValue("cx");
        if (tmpVal != null) {
            // Long.valueOf parses decimal digits with an optional sign, so cx="914400" stores
            // 914400. Non-numeric text throws NumberFormatException before cy is read or the
            // consumer is called.
            positiveSize2D.cx = Long.valueOf(tmpVal);
        }

        tmpVal = atts.getValue("cy");
        if (tmpVal != null) {
            positiveSize2D.cy = Long.valueOf(tmpVal);
        }

        // Reported even if cx or cy is missing; a missing dimension keeps its constructed value.
        parentConsumer.addPositiveSize2D(positiveSize2D);
    }

}
