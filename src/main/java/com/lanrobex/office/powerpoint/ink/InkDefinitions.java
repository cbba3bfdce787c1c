package com.lanrobex.office.powerpoint.ink;

import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Collects ink definitions, of which only timestamps are reachable: the constructor creates the
 * timestamp map, and the list fields stay null with no accessors.
 */
public class InkDefinitions {
    private List<InkTraceFormat> traceFormats;
    private List<InkContext> contexts;
    private List<InkTraceElement>traces;
    private List<InkCanvas> canvases;
    private List<InkBrush> brushes;
    private Map<Key,InkTimestampBase> timestamps;

    public InkDefinitions(){
        timestamps=new HashMap<Key, InkTimestampBase>();
    }

    public void appendTimestamp(InkTimestampBase timestamp){
        Key id=timestamp.getId();
        // A second timestamp with an equal key throws and leaves the first one stored.
        if (timestamps.containsKey(id)){
            throw new RuntimeException("Already exists timpstamp.");
        }
        timestamps.put(id, timestamp);
    }

    @CheckForNull
    public InkTimestampBase getTimestamp(Key id){
        // Returns null when no timestamp has that key, as the annotation warns.
        return timestamps.get(id);
    }

}
