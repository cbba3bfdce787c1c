/*
 * Sorts show event children into seven lists by element name: trigger, play, stop, pause, resume,
 * seek and null events. Each matching child creates a record, appends it to its list and returns
 * it for the parser to fill, so each list keeps the order of its own elements while the order
 * across lists is not kept. No attributes are read, and an unknown child throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml2010;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ShowEventRecordList extends ElementRecord {
    /**
     * Every list starts empty and is never null; an event kind that never appears leaves its list
     * empty.
     */
    public List<CT_TriggerEventRecord> triggerEvt = new ArrayList<>();
    /**
     * playEvt, stopEvt, pauseEvt and resumeEvt share one record type, so only the list an entry
     * sits in tells which event it was.
     */
    public List<CT_MediaPlaybackEventRecord> playEvt = new ArrayList<>();
    public List<CT_MediaPlaybackEventRecord> stopEvt = new ArrayList<>();
    public List<CT_MediaPlaybackEventRecord> pauseEvt = new ArrayList<>();
    public List<CT_MediaPlaybackEventRecord> resumeEvt = new ArrayList<>();
    public List<CT_MediaSeekEventRecord> seekEvt = new ArrayList<>();
    public List<CT_NullEventRecord> nullEvt = new ArrayList<>();

    @Override
    public void setAttributes(Attributes attr) throws SAXException {
        String value = null;

    }

    @Override
    public ElementRecord getHandlerWithSetMember(String namespaceURI, String localName) {

        // Each branch tests both local name and namespace; the first match wins and returns at
        // once, so later branches are skipped.
        if ("triggerEvt".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            CT_TriggerEventRecord tmp = new CT_TriggerEventRecord();
            triggerEvt.add(tmp);
            return tmp;
        }


        if ("playEvt".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            // The record is appended before the parser fills it, so the list entry and the
            // returned handler are the same object.
            CT_MediaPlaybackEventRecord tmp = new CT_MediaPlaybackEventRecord();
            playEvt.add(tmp);
            return tmp;
        }


        if ("stopEvt".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            CT_MediaPlaybackEventRecord tmp = new CT_MediaPlaybackEventRecord();
            stopEvt.add(tmp);
            return tmp;
        }


        // Same record type as play and stop events; placement in pauseEvt is what marks it as a
        // pause.
        if ("pauseEvt".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            CT_MediaPlaybackEventRecord tmp = new CT_MediaPlaybackEventRecord();
            pauseEvt.add(tmp);
            return tmp;
        }


        if ("resumeEvt".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            CT_MediaPlaybackEventRecord tmp = new CT_MediaPlaybackEventRecord();
            resumeEvt.add(tmp);
            return tmp;
        }


        // Seek events use their own record type, unlike the other four media events.
        if ("seekEvt".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            CT_MediaSeekEventRecord tmp = new CT_MediaSeekEventRecord();
            seekEvt.add(tmp);
            return tmp;
        }


        // Null events are stored with their time and object id through CT_NullEventRecord.
        if ("nullEvt".equals(localName) && uriEqual("http://schemas.microsoft.com/office/powerpoint/2010/main", namespaceURI)) {
            CT_NullEventRecord tmp = new CT_NullEventRecord();
            nullEvt.add(tmp);
            return tmp;
        }


        // Reached only when no name and namespace pair matched; for example, a triggerEvt in
        // another namespace also ends here.
        throw new RuntimeException("Element 'CT_ShowEventRecordList' sholdn't have child element '" + localName + "'!");
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        // Passes a null namespace, so matching depends on how uriEqual treats null.
        return getHandlerWithSetMember(null, localName);
    }

}
