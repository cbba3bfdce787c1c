/*
 * Builds a CT_PictureNonVisual for an nvPicPr element by handing its cNvPr and cNvPicPr children
 * to their own handlers. Those handlers call back into this one through the two consumer
 * interfaces it implements. Each callback appends the child's result to the object in the order
 * the children close, and OnTagEnd then hands the assembled object to the parent consumer. The
 * element's own attributes are not read.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualPictureProperties;
import com.lanrobex.office.opc.dml.picture.CT_PictureNonVisual;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PictureNonVisual
 * 
 */
public class PictureNonVisualHandler extends OOXMLFixedTagWithChildrenHandler implements
        NonVisualDrawingPropsHandler.INonVisualDrawingPropsConsumer,
        NonVisualPicturePropertiesHandler.INonVisualPicturePropertiesConsumer {

    private IPictureNonVisualConsumer parentConsumer;
    /**
     * Collects members from the child handlers between the element's start and its end.
     */
    private CT_PictureNonVisual nvPicPr;

    public PictureNonVisualHandler(IPictureNonVisualConsumer parentConsumer) {
        super(-1002, "nvPicPr");
        this.parentConsumer = parentConsumer;
        this.nvPicPr = new CT_PictureNonVisual();
        this.nvPicPr.setTagName("nvPicPr");
    }

    public static interface IPictureNonVisualConsumer {
        void addPictureNonVisual(CT_PictureNonVisual pictureNonVisual);
    }

    @Override
    protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
        super.OnTagEnd(parser);
        // Children close before their parent element, so every nested handler has already reported
        // back when this runs, and the parent receives the complete object.
        parentConsumer.addPictureNonVisual(nvPicPr);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);

    }

    @Override
    public void handleStartElement(OOXMLParser parser, String namespaceURI, Attributes atts) throws SAXException {
        // The child's local name is resolved with the same namespace id the constructor passes to
        // the superclass. It is then compared exactly and case-sensitively; any other name falls
        // to the unknown-tag branch.
        String tag = StripTagName(namespaceURI, parser.GetNameSpaceByID(-1002));
        if ("cNvPr".equals(tag)) {
            // The drawing-props handler is given the tag name cNvPr and this handler as its
            // consumer, so its result comes back through addNonVisualDrawingProps.
            StartAndPushHandler(new NonVisualDrawingPropsHandler(this, "cNvPr"),
                    parser, namespaceURI, atts);
        } else if ("cNvPicPr".equals(tag)) {
            StartAndPushHandler(new NonVisualPicturePropertiesHandler(this),
                    parser, namespaceURI, atts);
        } else {
            parser.StartUnknownTag();
        }
    }

    @Override
    public void addNonVisualDrawingProps(CT_NonVisualDrawingProps cNvPr) {
        // Each call appends a further member, so a repeated cNvPr child adds a second member
        // rather than replacing the first.
        nvPicPr.appendMember(cNvPr);
    }

    @Override
    public void addNonVisualPictureProperties(CT_NonVisualPictureProperties cNvPicPr) {
        // Called back by the cNvPicPr child handler; this follows the same append rule as
        // addNonVisualDrawingProps.
        nvPicPr.appendMember(cNvPicPr);
    }

}
