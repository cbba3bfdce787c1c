/*
 * Extends the tblPrEx property collection for a tblPr element with two more children, tblStyle and
 * bidiVisual, whose results go into the same TableProperties object before it is passed to the
 * consumer.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

public class DocxTblPrHandler extends DocxTblPrExHandler implements
        DocxTblStyleHandler.IDocxTblStyleObserver {

    public DocxTblPrHandler(IDocxTblPrConsumer consumer, IDocxDocument docx) {
        super("tblPr", consumer, docx);
        // The base constructor has already filled _sequenceDescription, and the two new
        // descriptors are placed ahead of the inherited ones. With the eight inherited entries, n
        // is 10 and those entries are copied into slots 2 to 9.
        int n = 2 + _sequenceDescription.length;
        OOXMLSequenceDescriptor[] seqProps = new OOXMLSequenceDescriptor[n];
        seqProps[0] = new DocxSequenceDescriptor("tblStyle",
                new DocxTblStyleHandler(this));
        seqProps[1] = new DocxSequenceDescriptor("bidiVisual",
                new BooleanValueHandler("bidiVisual", new BidiVisualConsumer(
                        this)));
        System.arraycopy(_sequenceDescription, 0, seqProps, 2,
                _sequenceDescription.length);
        this._sequenceDescription = seqProps;
    }

    public void setTblStyle(String style) {
        // A style name the document does not know returns -1 and leaves key 0 unset instead of
        // storing an invalid id.
        int styleId = this._docx.get().getStyleId(style);
        if (styleId != -1) {
            this._tblProps.setProperty(0, IntProperty.create(styleId));
        }
    }

    static class BidiVisualConsumer extends WeakConsumer<DocxTblPrHandler> implements
            BooleanValueHandler.IBooleanValueConsumer {

        public BidiVisualConsumer(DocxTblPrHandler consumer) {
            super(consumer);
        }

        public void consumeValue(OOXMLBooleanValue value) throws OOXMLException {
            // The parsed boolean is unboxed and stored under key 1017 in the properties being
            // built for the current element.
            BooleanProperty beval = BooleanProperty.create(value.GetValue().booleanValue());
            this._consumer.get()._tblProps.setProperty(1017, beval);
        }

    }

}
