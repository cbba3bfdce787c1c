/*
 * Holds the parsed parts of one PPTX slide master: its handler, its relationships, its theme, and
 * a map of slide layouts keyed by string. It reports PPTX raw data of type SLIDE_MASTER and
 * returns itself as its data. Each field is null until its setter runs.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.powerpoint.RawData;

import java.util.HashMap;
import java.util.Map;

public class SlideMaster implements RawData<SlideMaster> {

    private Map<String, SlideLayout> slideLayoutMap;
    private SlideMasterHandler slideMaster;
    private RelationshipsHandler slideMasterRel;
    private Theme theme;

    public Map<String, SlideLayout> getSlideLayoutMap() {
        return slideLayoutMap;
    }

    /**
     * Accepts only a HashMap but stores it as a Map; the given reference is kept, so later changes
     * by the caller show through getSlideLayoutMap.
     */
    public void setSlideLayoutMap(HashMap<String, SlideLayout> slideLayoutMap) {
        this.slideLayoutMap = slideLayoutMap;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    @Override
    public DocumentFormat getDocumentFormat() {
        return DocumentFormat.PPTX;
    }

    @Override
    public RawType getRawDataType() {
        return RawType.SLIDE_MASTER;
    }

    @Override
    public SlideMaster getData() {
        // Returns this holder, so callers read the master's parts through its getters.
        return this;
    }

    public void setSlideMaster(SlideMasterHandler s)
    {
        this.slideMaster = s;
    }

    public void setRelationships(RelationshipsHandler r)
    {
        this.slideMasterRel = r;
    }

    /**
     * Despite its name, returns the slide master handler stored by setSlideMaster.
     */
    public SlideMasterHandler getPresentation() {
        return slideMaster;
    }

    public RelationshipsHandler getRelationships() {
        return slideMasterRel;
    }
}
