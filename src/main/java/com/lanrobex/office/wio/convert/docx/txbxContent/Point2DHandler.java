/*
 * Parses an attribute-only element into a CT_Point2D and reports it to the parent as soon as the
 * start tag has been read, since no content follows. The caller supplies the namespace id and the
 * tag name, so one class serves differently named point elements.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_Point2D;

import org.xml.sax.Attributes;

/**
 * CT_Point2D
 * 
 */
public class Point2DHandler extends OOXMLFixedTagAttrOnlyHandler {

    private IPoint2DConsumer parentConsumer;
    private CT_Point2D point2D;

    public Point2DHandler(IPoint2DConsumer parentConsumer, int nsid, String tagName) {
        super(nsid, tagName);
        this.parentConsumer = parentConsumer;
        this.point2D = new CT_Point2D();
        this.point2D.setTagName(tagName);
    }

    public static interface IPoint2DConsumer {
        void addPoint2D(CT_Point2D point2D);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);
        String tmpVal = null;

        tmpVal = atts.getValue("x");
        if (tmpVal != null) {
            // Long.valueOf accepts an optional sign followed by decimal digits, so x="-914400"
            // stores -914400. Non-numeric text throws NumberFormatException before the consumer is
            // called.
            point2D.x = Long.valueOf(tmpVal);
        }

        tmpVal = atts.getValue("y");
        if (tmpVal != null) {
            point2D.y = Long.valueOf(tmpVal);
        }

        // Reported even if x or y is missing; a missing coordinate keeps its constructed value.
        parentConsumer.addPoint2D(point2D);
    }

}
