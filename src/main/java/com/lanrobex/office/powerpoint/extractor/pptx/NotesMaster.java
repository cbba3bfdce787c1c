/*
 * Bundles the parsed parts of one PPTX notes master: the handler holding its XML tree, the handler
 * for its relationships part, and its theme. It reports itself as PPTX raw data of type
 * NOTE_MASTER and returns itself as its data, so callers reach the parts through the getters; each
 * part is null until its setter has run.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.powerpoint.RawData;

public class NotesMaster implements RawData<NotesMaster> {

    private NotesMasterHandler notesMaster;
    private RelationshipsHandler notesMasterRel;
    private Theme theme;

    @Override
    public DocumentFormat getDocumentFormat() {
        return DocumentFormat.PPTX;
    }

    @Override
    public RawType getRawDataType() {
        return RawType.NOTE_MASTER;
    }

    @Override
    public NotesMaster getData() {
        // Returns this same holder, so RawData callers get the object whose getters expose the
        // parts.
        return this;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setNoteMaster(NotesMasterHandler n)
    {
        this.notesMaster = n;
    }

    public void setRelationships(RelationshipsHandler r)
    {
        this.notesMasterRel = r;
    }

    /**
     * Despite its name, returns the notes master handler stored by setNoteMaster.
     */
    public NotesMasterHandler getPresentation() {
        return notesMaster;
    }

    public RelationshipsHandler getRelationships() {
        return notesMasterRel;
    }
}
