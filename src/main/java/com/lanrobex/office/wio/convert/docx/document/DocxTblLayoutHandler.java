/*
 * Reads the type attribute of a tblLayout element and reports it to a weakly held observer as an
 * integer property: 1 for fixed and 0 for any other value.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxTblLayoutHandler extends OOXMLFixedTagAttrOnlyHandler {

    /**
     * Weak, so this handler does not keep the observer alive; if the observer is gone, the element
     * is still consumed but nothing is reported.
     */
    protected WeakReference<ITblLayoutObserver> _observer;

    public DocxTblLayoutHandler(ITblLayoutObserver observer) {
        super("tblLayout");
        _observer = new WeakReference<>(observer);
    }

    public void StartParsingTag(String wName, Attributes attrs, OOXMLParser parser)
            throws OOXMLException {
        super.StartParsingTag(wName, attrs, parser);
        ITblLayoutObserver observer = _observer.get();
        if (observer != null) {
            String type = DocxTblLayoutHandler
                    .this.getAttribute(attrs, "type", parser);
            // Only the exact string fixed yields 1; auto and any other value fall through to 0.
            if (type.compareTo("fixed") != 0) {
                // "auto"
                observer.setTblLayout(IntProperty.create(0));
            } else {
                // "fixed"
                observer.setTblLayout(IntProperty.create(1));
            }
        }
    }

    public interface ITblLayoutObserver {

        void setTblLayout(IntProperty layout);

    }

}
