/*
 * Reads the styles part of a DOCX zip. getStream looks up the part's name through the
 * relationships and opens it, and the parser feeds its elements to the single DocxStylesHandler
 * built in the constructor, which is returned as the base handler.
 */
package com.lanrobex.office.wio.convert.docx.styles;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLNameSpace;
import com.lanrobex.office.OOXML.OOXMLTagHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.parser.DocxStreamParser;
import com.lanrobex.office.wio.convert.docx.rels.DocxStreamNames;
import com.lanrobex.zip.IZipFile;

import java.io.InputStream;

public class DocxStylesParser extends DocxStreamParser {
    protected DocxStylesHandler _stylesHandler;


    public DocxStylesParser(IZipFile zip, DocxStreamNames rels,
                            IDocxDocument docx) throws Exception {
        super(zip, rels);

        _stylesHandler = new DocxStylesHandler(docx);
    }


    @Override
    public OOXMLNameSpace GetMainNameSpace() {
        return GetNameSpaceByID(-1);
    }


    @Override
    public OOXMLTagHandler createBaseHandler() {
        return _stylesHandler;
    }


    @Override
    public InputStream getStream() throws Exception {
        String styleStream = m_DocRels.GetStylesStreamName();
        // A package without a styles part name fails with OOXMLException instead of being opened
        // with a null name.
        if (styleStream == null) {
            throw new OOXMLException();
        }
        return getZipInputStream(styleStream);
    }
}
