/*
 * Collects the parsed parts that describe a PPTX presentation as a whole: the presentation part's
 * handler and its relationships, table styles, theme and comment authors. Each part is stored by
 * its setter and stays null until set. The object reports PPTX raw data of type PRESENTATION and
 * returns itself from getData.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.powerpoint.RawData;

public class Presentation implements RawData<Presentation> {

    /**
     * Handler whose root record is the CT_Presentation built by PresentationHandler.
     */
    private PresentationHandler presentation;
    private RelationshipsHandler presentationRel;
    private TableStyleHandler tableStyle;
    private Theme theme;
    private CommentAuthorsHandler commentAuthors;

    public CommentAuthorsHandler getCommentAuthors() {
        return commentAuthors;
    }

    public void setCommentAuthors(CommentAuthorsHandler commentAuthors) {
        this.commentAuthors = commentAuthors;
    }

    @Override
    public DocumentFormat getDocumentFormat() {
        return DocumentFormat.PPTX;
    }

    public TableStyleHandler getTableStyle() {
        return tableStyle;
    }

    public void setTableStyle(TableStyleHandler tableStyle) {
        this.tableStyle = tableStyle;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    @Override
    public RawType getRawDataType() {
        return RawType.PRESENTATION;
    }

    @Override
    public Presentation getData() {
        // Returns this holder itself, so the getters are how callers reach each part.
        return this;
    }

    public void setPresentation(PresentationHandler p)
    {
        this.presentation = p;
    }

    public PresentationHandler getPresentation() {
        return presentation;
    }

    public RelationshipsHandler getPresentationRel() {
        return presentationRel;
    }

    public void setPresentationRel(RelationshipsHandler handler)
    {
        this.presentationRel = handler;
    }
}
