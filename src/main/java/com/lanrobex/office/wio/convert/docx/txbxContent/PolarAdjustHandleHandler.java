/*
 * Reads an ahPolar element into a CT_PolarAdjustHandle. Its six attributes are stored as raw
 * strings at the start tag. A pos child is parsed by an AdjPoint2DHandler that calls back into
 * addAdjPoint2D. The finished object reaches the parent consumer in OnTagEnd, and children other
 * than pos are skipped.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_AdjPoint2D;
import com.lanrobex.office.opc.dml.CT_PolarAdjustHandle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PolarAdjustHandle
 * 
 */
public class PolarAdjustHandleHandler extends OOXMLFixedTagWithChildrenHandler implements
        AdjPoint2DHandler.IAdjPoint2DConsumer {

    private IPolarAdjustHandleConsumer parentConsumer;
    private CT_PolarAdjustHandle ahPolar;

    public PolarAdjustHandleHandler(IPolarAdjustHandleConsumer parentConsumer) {
        // The same namespace id is used again in handleStartElement to resolve child names, so the
        // two values must stay equal.
        super(-1000, "ahPolar");
        this.parentConsumer = parentConsumer;
        this.ahPolar = new CT_PolarAdjustHandle();
        this.ahPolar.setTagName("ahPolar");
    }

    public static interface IPolarAdjustHandleConsumer {
        void addPolarAdjustHandle(CT_PolarAdjustHandle polarAdjustHandle);
    }

    @Override
    protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
        super.OnTagEnd(parser);
        // Runs after a pos child, if one was present, has closed and been appended.
        parentConsumer.addPolarAdjustHandle(ahPolar);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);
        String tmpVal = null;

        // No attribute is converted to a number, so whatever text it holds passes through
        // unchanged; minR="0" stores the string "0". A missing attribute leaves its field as
        // constructed.
        tmpVal = atts.getValue("gdRefR");
        if (tmpVal != null) {
            ahPolar.gdRefR = tmpVal;
        }

        tmpVal = atts.getValue("minR");
        if (tmpVal != null) {
            ahPolar.minR = tmpVal;
        }

        tmpVal = atts.getValue("maxR");
        if (tmpVal != null) {
            ahPolar.maxR = tmpVal;
        }

        tmpVal = atts.getValue("gdRefAng");
        if (tmpVal != null) {
            ahPolar.gdRefAng = tmpVal;
        }

        tmpVal = atts.getValue("minAng");
        if (tmpVal != null) {
            ahPolar.minAng = tmpVal;
        }

        tmpVal = atts.getValue("maxAng");
        if (tmpVal != null) {
            ahPolar.maxAng = tmpVal;
        }

    }

    @Override
    public void handleStartElement(OOXMLParser parser, String namespaceURI, Attributes atts) throws SAXException {
        // Matching is exact on the local name, so only pos is parsed and every other child takes
        // the unknown-tag path.
        String tag = StripTagName(namespaceURI, parser.GetNameSpaceByID(-1000));
        if ("pos".equals(tag)) {
            // This handler is the AdjPoint2DHandler's consumer, so the parsed point comes back
            // through addAdjPoint2D.
            StartAndPushHandler(new AdjPoint2DHandler(this, "pos"), parser, namespaceURI, atts);
        } else {
            parser.StartUnknownTag();
        }
    }

    @Override
    public void addAdjPoint2D(CT_AdjPoint2D adjPoint2D) {
        // Appends one member per pos child; repeated pos children are all kept.
        ahPolar.appendMember(adjPoint2D);
    }

}
