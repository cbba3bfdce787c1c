/*
 * Reads a picLocks element into a CT_PictureLocking. The constructor creates the object,
 * StartParsingTag copies each attribute it recognizes onto it, and OnTagEnd passes the filled
 * object to the consumer given at construction. Child elements are never read, because each one
 * goes to the parser as an unknown tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_PictureLocking;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PictureLocking
 * 
 */
public class PictureLockingHandler extends OOXMLFixedTagWithChildrenHandler {

    /**
     * Receives the finished object exactly once, when the element closes.
     */
    private IPictureLockingConsumer parentConsumer;
    /**
     * Created in the constructor, so one handler instance fills and reports one object; a second
     * element parsed by the same instance would overwrite these fields and report the same object
     * again.
     */
    private CT_PictureLocking picLocks;

    public PictureLockingHandler(IPictureLockingConsumer parentConsumer) {
        // The same namespace id is not reused elsewhere in this handler, because children are
        // skipped without looking at their names.
        super(-1002, "picLocks");
        this.parentConsumer = parentConsumer;
        this.picLocks = new CT_PictureLocking();
        this.picLocks.setTagName("picLocks");
    }

    public static interface IPictureLockingConsumer {
        void addPictureLocking(CT_PictureLocking picLocking);
    }

    @Override
    protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
        // The superclass end processing runs first, and only then does the parent receive the
        // object.
        super.OnTagEnd(parser);
        parentConsumer.addPictureLocking(picLocks);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);
        String tmpVal = null;

        // Each of the eleven attributes is copied as its raw string, with no parsing or
        // validation, so noCrop="1" stores "1". An absent attribute leaves that field as the
        // constructor left it.
        tmpVal = atts.getValue("noGrp");
        if (tmpVal != null) {
            picLocks.noGrp = tmpVal;
        }

        tmpVal = atts.getValue("noSelect");
        if (tmpVal != null) {
            picLocks.noSelect = tmpVal;
        }

        tmpVal = atts.getValue("noRot");
        if (tmpVal != null) {
            picLocks.noRot = tmpVal;
        }

        tmpVal = atts.getValue("noChangeAspect");
        if (tmpVal != null) {
            picLocks.noChangeAspect = tmpVal;
        }

        tmpVal = atts.getValue("noMove");
        if (tmpVal != null) {
            picLocks.noMove = tmpVal;
        }

        tmpVal = atts.getValue("noResize");
        if (tmpVal != null) {
            picLocks.noResize = tmpVal;
        }

        tmpVal = atts.getValue("noEditPoints");
        if (tmpVal != null) {
            picLocks.noEditPoints = tmpVal;
        }

        tmpVal = atts.getValue("noAdjustHandles");
        if (tmpVal != null) {
            picLocks.noAdjustHandles = tmpVal;
        }

        tmpVal = atts.getValue("noChangeArrowheads");
        if (tmpVal != null) {
            picLocks.noChangeArrowheads = tmpVal;
        }

        tmpVal = atts.getValue("noChangeShapeType");
        if (tmpVal != null) {
            picLocks.noChangeShapeType = tmpVal;
        }

        tmpVal = atts.getValue("noCrop");
        if (tmpVal != null) {
            picLocks.noCrop = tmpVal;
        }

    }

    @Override
    public void handleStartElement(OOXMLParser parser, String namespaceURI, Attributes atts) throws SAXException {
        // Every child, whatever its name, takes the unknown-tag path, so nothing nested inside
        // picLocks reaches the object.
        parser.StartUnknownTag();
    }

}
