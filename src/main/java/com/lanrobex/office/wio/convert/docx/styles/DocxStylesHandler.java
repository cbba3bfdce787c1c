/*
 * Handles the styles root element. A docDefaults child goes to a DocxDocDefaultsHandler, and each
 * style child goes to one shared DocxStyleHandler, whose finished DocxStyle is added to the
 * document in childParsed. Start elements are routed through m_StartHandler, which begins as
 * DocDefaultsHandler and is replaced by StyleHanler at the first element that is not docDefaults.
 * From then on, a docDefaults element is passed to StartUnknownTag.
 */
package com.lanrobex.office.wio.convert.docx.styles;

import com.lanrobex.office.OOXML.IStartElementHandler;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.DocxStyle;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxStylesHandler extends OOXMLFixedTagWithChildrenHandler {
    /**
     * Current dispatcher for child start elements; it switches once, from DocDefaultsHandler to
     * StyleHanler.
     */
    protected IStartElementHandler m_StartHandler;
    protected DocxStyleHandler _styleHandler;
    protected DocxDocDefaultsHandler _defaultsHandler;
    protected WeakReference<IDocxDocument> _docx;


    static class DocDefaultsHandler implements IStartElementHandler {
        WeakReference<DocxStylesHandler> _parent;

        public DocDefaultsHandler(DocxStylesHandler parent) {
            _parent = new WeakReference<DocxStylesHandler>(parent);
        }


        @Override
        public void handleStartElement(OOXMLParser parser, String tagName, Attributes attrs) throws SAXException {
            DocxStylesHandler parent = _parent.get();
            String strippedName = parent.StripTagName(tagName, parser);

            if (strippedName.compareTo("docDefaults") == 0) {
                parent.StartAndPushHandler(parent._defaultsHandler, parser, tagName, attrs);
            } else {
                // The first element that is not docDefaults is handed straight to the new
                // StyleHanler so it is still processed, and that handler then takes over for all
                // later siblings.
                StyleHanler h = new StyleHanler(parent);
                h.handleStartElement(parser, strippedName, attrs);

                parent.m_StartHandler = h;
            }
        }
    }


    static class StyleHanler implements IStartElementHandler {
        WeakReference<DocxStylesHandler> _parent;

        public StyleHanler(DocxStylesHandler parent) {
            _parent = new WeakReference<DocxStylesHandler>(parent);
        }


        @Override
        public void handleStartElement(OOXMLParser parser, String tagName, Attributes attrs) throws SAXException {
            DocxStylesHandler parent = _parent.get();
            String strippedName = parent.StripTagName(tagName, parser);

            if (strippedName.compareTo("style") == 0) {
                parent.StartAndPushHandler(parent._styleHandler, parser, tagName, attrs);
            } else {
                parser.StartUnknownTag();
            }
        }
    }


    /**
     * The document reference, the child handlers and the start dispatcher are set only when docx
     * is non-null.
     */
    public DocxStylesHandler(IDocxDocument docx) {
        super("styles");
        if(docx != null) {
            _docx = new WeakReference<IDocxDocument>(docx);
            m_StartHandler = new DocDefaultsHandler(this);
            _styleHandler = new DocxStyleHandler(docx);
            _defaultsHandler = new DocxDocDefaultsHandler(docx);
        }
    }

    @Override
    public void childParsed(OOXMLTagHandler ch) {
        super.childParsed(ch);

        if (!(ch instanceof DocxStyleHandler))
            return;

        // The reused style handler still holds the style of the element that just ended, which is
        // null if that element had no styleId.
        DocxStyle docxstyle = ((DocxStyleHandler) ch)._DocxStyle;
        _docx.get().addStyle(docxstyle);
    }

    @Override
    public void handleStartElement(OOXMLParser parser, String tagName, Attributes attrs) throws SAXException {
        m_StartHandler.handleStartElement(parser, tagName, attrs);
    }
}
