/*
 * Builds a CT_PosH for a positionH element. The relativeFrom attribute is copied at the start tag.
 * An align child is parsed by AlignHHandler and a posOffset child by PositionOffsetHandler, and
 * each reports back through addAlign or addPosOffset. The collected object goes to the parent
 * consumer when the element ends, and any other child is skipped.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_PosH;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.ST_AlignHType;
import com.lanrobex.office.opc.dml.wordprocessingDrawing.ST_PositionOffsetType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PosH
 * 
 */
public class PosHHandler extends OOXMLFixedTagWithChildrenHandler implements
        AlignHHandler.IAlignHConsumer,
        PositionOffsetHandler.IPositionOffsetConsumer {

    private IPosHConsumer parentConsumer;
    private CT_PosH positionH;

    public PosHHandler(IPosHConsumer parentConsumer) {
        // This id is also used in handleStartElement to resolve child names, so the two values
        // must stay equal.
        super(-1001, "positionH");
        this.parentConsumer = parentConsumer;
        this.positionH = new CT_PosH();
        this.positionH.setTagName("positionH");
    }

    public static interface IPosHConsumer {
        void addPositionH(CT_PosH positionH);
    }

    @Override
    protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
        super.OnTagEnd(parser);
        // Children close first, so any align or posOffset result has already been appended when
        // the parent receives the object.
        parentConsumer.addPositionH(positionH);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);
        String tmpVal = null;

        // Stored as the raw string; if the attribute is absent, the field keeps its constructed
        // value.
        tmpVal = atts.getValue("relativeFrom");
        if (tmpVal != null) {
            positionH.relativeFrom = tmpVal;
        }

    }

    @Override
    public void handleStartElement(OOXMLParser parser, String namespaceURI, Attributes atts) throws SAXException {
        String tag = StripTagName(namespaceURI, parser.GetNameSpaceByID(-1001));
        if ("align".equals(tag)) {
            // The horizontal alignment handler returns its result as an ST_AlignHType through
            // addAlign.
            StartAndPushHandler(new AlignHHandler(this), parser, namespaceURI, atts);
        } else if ("posOffset".equals(tag)) {
            // The shared offset handler parses the element text as an int and returns it through
            // addPosOffset.
            StartAndPushHandler(new PositionOffsetHandler(this), parser, namespaceURI, atts);
        } else {
            parser.StartUnknownTag();
        }
    }

    @Override
    public void addAlign(ST_AlignHType align) {
        // Both callbacks append to the same object, so if align and posOffset both appear, both
        // are kept in the order they close.
        positionH.appendMember(align);
    }

    @Override
    public void addPosOffset(ST_PositionOffsetType posOffset) {
        positionH.appendMember(posOffset);
    }

}
