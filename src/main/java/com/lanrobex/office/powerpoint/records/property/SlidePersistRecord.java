/*
 * Parses the bytes of a persisted stream into child records and sorts them by type into
 * single-valued fields, collecting shape atoms and mouse-action pairs into arrays. The constructor
 * does all the parsing and the getters only return what it found. slideNumber is set only through
 * setSlideNumber after construction.
 */
package com.lanrobex.office.powerpoint.records.property;

import com.lanrobex.office.powerpoint.binary.ppt.records.base.Record;
import com.lanrobex.office.powerpoint.binary.ppt.records.base.RecordContainer;
import com.lanrobex.office.powerpoint.records.interaction.MouseActionAtom;
import com.lanrobex.office.shared.drawing.data.PersistStream;

import java.util.ArrayList;

public final class SlidePersistRecord extends RecordContainer {
    private PersistStream stream;
    private int persistId;
    private int slideNumber;
    
    public SlidePersistRecord(PersistStream stream){
        this.stream = stream;
        this.persistId = this.stream.getPersistId();
        byte[] data = this.stream.getData();
        // Children are parsed over the whole data from offset 0, so the stream's data is read as a
        // flat run of records with no enclosing header.
        children = Record.parseRecords(data, 0, data.length);
        
        ArrayList<ShapeAtom> atoms = new ArrayList<ShapeAtom>();
        ArrayList<InteractionEvent> events = new ArrayList<InteractionEvent>();
        
        // When a record type repeats, each single-valued field keeps the last one seen, while
        // ShapeAtom children and mouse-action pairs accumulate in the order they appear.
        for (int i = 0; i != children.length; i++){
            if (children[i] instanceof SlideAtom){
                slideAtom = (SlideAtom)children[i];
            } else if (children[i] instanceof SlideProperties){
                slideProperties = (SlideProperties) children[i];
            } else if (children[i] instanceof BackgroundAtom){
                backgroundAtom = (BackgroundAtom)children[i];
            } else if (children[i] instanceof ColorSchemeAtom){
                colorScheme = (ColorSchemeAtom)children[i];
            } else if (children[i] instanceof TextRuns){
                slideTime= (TextRuns) children[i];
            } else if (children[i] instanceof HeaderFooterAtom){
                headerFooter = (HeaderFooterAtom) children[i];
            } else if (children[i] instanceof GuidesAtom){
                guides = (GuidesAtom) children[i];
            } else if (children[i] instanceof SlideTimelineAtom){
                slideTimeline = (SlideTimelineAtom) children[i];
            } else if (children[i] instanceof ShapeTimeline){
                shapeTimeline = (ShapeTimeline) children[i];
            } else if (children[i] instanceof NotesAtom){
                notes = (NotesAtom) children[i];
            } else if (children[i] instanceof LayoutAtom){
                layout = (LayoutAtom) children[i];
            } else if (children[i] instanceof ShapeAtom){
                atoms.add((ShapeAtom) children[i]);
            } else if (children[i] instanceof TagRecord){
                transition = (TagRecord) children[i];
            } else if (children[i] instanceof MouseActionAtom
                    && i + 1 < children.length
                    && children[i + 1] instanceof MouseActionInfoAtom){
                // A MouseActionAtom counts only when the next child is a MouseActionInfoAtom; the
                // pair becomes one event and i++ skips the info record. A MouseActionAtom with no
                // info record after it matches no branch and is dropped.
                events.add(new InteractionEvent(this, (MouseActionAtom) children[i], (MouseActionInfoAtom) children[i + 1]));
                i++;
            } else if (children[i] instanceof TagSet){
                tags = (TagSet) children[i];
            } else if (children[i] instanceof PersistIdRefAtom){
                persistIds = (PersistIdRefAtom)children[i];
            }
        }
        
        // Both arrays are non-null once construction finishes, and they are empty when no shapes
        // or actions were found.
        shapes = atoms.toArray(new ShapeAtom[atoms.size()]);
        actions = events.toArray(new InteractionEvent[events.size()]);
    }
    
    /**
     * Zero until setSlideNumber is called, since the constructor never assigns it.
     */
    public final int getSlideNumber() {
        return slideNumber;
    }

    public final void setSlideNumber(int slideNumber) {
        this.slideNumber = slideNumber;
    }

    /**
     * These are plain instance fields declared after the constructor. They start as null and are
     * assigned only by the constructor's type checks, so any type that never appears stays null.
     */
    private SlideAtom slideAtom;
    
    private SlideProperties slideProperties;
    
    private BackgroundAtom backgroundAtom;
    
    private ColorSchemeAtom colorScheme;
    
    private TextRuns slideTime;
    
    private HeaderFooterAtom headerFooter;
    
    private GuidesAtom guides;
    
    private SlideTimelineAtom slideTimeline;
    
    private ShapeTimeline shapeTimeline;
    
    private NotesAtom notes;
    
    private LayoutAtom layout;
    
    private ShapeAtom[] shapes;
    
    private TagRecord transition;
    
    private InteractionEvent[] actions;
    
    private TagSet tags;
    
    private PersistIdRefAtom persistIds;
    
    public final SlideAtom getSlideAtom(){
        return slideAtom;
    }
    
    public final BackgroundAtom getBackgroundAtom(){
        return backgroundAtom;
    }
    
    public final ColorSchemeAtom getColorScheme(){
        return colorScheme;
    }
    
    public final TextRuns getSlideTime(){
        return slideTime;
    }
    
    public final TagSet getTags(){
        return tags;
    }
    
    public final PersistIdRefAtom getPersistIds(){
        return persistIds;
    }
    
    public final SlideProperties getSlideProperties(){
        return slideProperties;
    }
}
