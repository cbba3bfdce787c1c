/*
 * Models a slide container record as a list of child records, plus typed references to the
 * children the code recognizes. The no-argument constructor builds a new slide from a fixed set of
 * children. The buffer constructor parses the children that follow an 8-byte header and sorts each
 * one into a field or into the round-trip array by its class. Getters expose those references, and
 * the round-trip lookups scan the array for the first record of the wanted class. Serialization
 * writes m_children in its stored order, so the typed fields affect output only through the child
 * objects they share with that list.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter.HeadersFootersContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo.ProgBinaryTagContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo.ProgTagsContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripAnimationAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripAnimationHashAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripColorMappingAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripCompositeMasterId12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripContentMasterId12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripSlideSyncInfo12Container;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripThemeAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slideshow.SlideShowSlideInfoAtom;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The PPT_SLIDE (1006) record is a container that specifies the contents of a
 * slide.
 */
public class SlideContainer extends PositionDependentRecordContainer {
    /**
     * Instance value that the buffer constructor compares a child's instance against when it picks
     * out the programmable tags container.
     */
    public final static int SLIDECONTAINER = 0;
    /**
     * Record type written into the header by the no-argument constructor and returned by
     * getRecordType.
     */
    public final static int TYPE = 1006;
    public final static int SLIDENAME = 3;

    /** the record type is 1006 */
    public long getRecordType() {
        return TYPE;
    }

    /** initialize a SlideContainer */
    public SlideContainer() {
        // header
        setOptions((short) 15);
        setType((short) TYPE);
        // slide atom
        m_slideAtom = new SlideAtom(0);
        // Children are appended in the order they will be written: slide atom, drawing container,
        // color scheme atom, then the tags container.
        appendChildRecord(m_slideAtom);
        // drawing container
        m_drawingContainer = new DrawingContainer(1);
        appendChildRecord(m_drawingContainer);
        // slide color scheme atom
        m_slideSchemeColorSchemeAtom = new SlideSchemeColorSchemeAtom(
            SlideSchemeColorSchemeAtom.SLIDESCHEMECOLORSCHEMEATOM);
        // addChildAfter places the color scheme atom directly behind the drawing container, so it
        // sits third in m_children. It is built as the slide variant, which its constructor fills
        // with default colors.
        addChildAfter(m_slideSchemeColorSchemeAtom, m_drawingContainer);
        // programmable tags container
        m_slideProgTagsContainer = new ProgTagsContainer();
        // programmable tag container
        ProgBinaryTagContainer progBinaryTagContainer = new ProgBinaryTagContainer("___PPT10");
        // plug-in's slide time data blob
        SlideTime10Atom slideTime10Atom = new SlideTime10Atom();
        // The two halves of the file time are set from fixed constants before the atom is wrapped,
        // and they are written out as stored.
        slideTime10Atom.getFileTime().setDwHighDateTime(30308030);
        slideTime10Atom.getFileTime().setDwLowDateTime(387763120);
        // data blob children
        progBinaryTagContainer.addDataBlobChild(slideTime10Atom);
        m_slideProgTagsContainer.appendChildRecord(progBinaryTagContainer);
        appendChildRecord(m_slideProgTagsContainer);
        // An empty array rather than null lets the round-trip lookups loop zero times and return
        // null on a new slide. m_slideShowSlideInfoAtom, m_perSlideHeadersFootersContainer,
        // m_roundTripSlideSyncInfo12Container and m_slideNameAtom stay null here.
        m_roundTripSlideRecords = new Record[0];
    }

    /** initialize a SlideContainer from a buffer */
    public SlideContainer(byte[] source, int start, int len) {
        // read header
        readHeader(source, start);
        // children follow the 8-byte record header
        m_children = Record.findChildRecords(source, start + 8, len
            - 8);
        // Round-trip records are gathered here and turned into an array after the loop. Children
        // matched by no branch go into no field, but they remain in m_children and are still
        // written by writeOut.
        ArrayList<Record> sets = new ArrayList<Record>();
        for (int i = 0; i != m_children.length; i++) {
            // Each child is tested against the branches in order, and the first match wins. If a
            // class appears more than once, the later child overwrites the field, so the field
            // holds the last one.
            if (m_children[i] instanceof SlideAtom) {
                m_slideAtom = (SlideAtom) m_children[i];
            } else if (m_children[i] instanceof SlideShowSlideInfoAtom) {
                m_slideShowSlideInfoAtom = (SlideShowSlideInfoAtom) m_children[i];
            } else if (m_children[i] instanceof HeadersFootersContainer) {
                m_perSlideHeadersFootersContainer = (HeadersFootersContainer) m_children[i];
            } else if (m_children[i] instanceof RoundTripSlideSyncInfo12Container) {
                m_roundTripSlideSyncInfo12Container = (RoundTripSlideSyncInfo12Container) m_children[i];
            } else if (m_children[i] instanceof DrawingContainer) {
                m_drawingContainer = (DrawingContainer) m_children[i];
            } else if (m_children[i] instanceof SlideSchemeColorSchemeAtom) {
                m_slideSchemeColorSchemeAtom = (SlideSchemeColorSchemeAtom) m_children[i];
            } else if (m_children[i] instanceof CString) {
                m_slideNameAtom = (CString) m_children[i];
            } else if (m_children[i].getInstance() == SlideContainer.SLIDECONTAINER
                && 5000 == m_children[i].getType()) {
                m_slideProgTagsContainer = (ProgTagsContainer) m_children[i];
            } else {
                // Only the round-trip classes listed below are collected; anything else reaching
                // this branch is left out of the array.
                if (m_children[i] instanceof RoundTripThemeAtom) {
                    sets.add(m_children[i]);
                } else if (m_children[i] instanceof RoundTripColorMappingAtom) {
                    sets.add(m_children[i]);
                } else if (m_children[i] instanceof RoundTripCompositeMasterId12Atom) {
                    sets.add(m_children[i]);
                } else if (m_children[i] instanceof RoundTripSlideSyncInfo12Container) {
                    sets.add(m_children[i]);
                } else if (m_children[i] instanceof RoundTripAnimationHashAtom) {
                    sets.add(m_children[i]);
                } else if (m_children[i] instanceof RoundTripAnimationAtom) {
                    sets.add(m_children[i]);
                } else if (m_children[i] instanceof RoundTripContentMasterId12Atom) {
                    sets.add(m_children[i]);
                }
            }
        }
        // The list keeps file order, so each lookup below returns the earliest matching record.
        m_roundTripSlideRecords = sets.toArray(new Record[sets.size()]);
    }

    private SlideAtom m_slideAtom;

    public SlideAtom getSlideAtom() {
        return m_slideAtom;
    }

    /**
     * Setters replace the reference only. m_children still holds the old child, so writeOut keeps
     * emitting the record that was parsed or created.
     */
    public void setSlideAtom(SlideAtom slideAtom) {
        m_slideAtom = slideAtom;
    }

    private SlideShowSlideInfoAtom m_slideShowSlideInfoAtom;

    public SlideShowSlideInfoAtom getSlideShowSlideInfoAtom() {
        return m_slideShowSlideInfoAtom;
    }

    public void setSlideShowSlideInfoAtom(SlideShowSlideInfoAtom slideShowSlideInfoAtom) {
        m_slideShowSlideInfoAtom = slideShowSlideInfoAtom;
    }

    private HeadersFootersContainer m_perSlideHeadersFootersContainer;

    /** the slide level headers and footers container */
    public HeadersFootersContainer getPerSlideHeadersFootersContainer() {
        return m_perSlideHeadersFootersContainer;
    }

    public void setPerSlideHeadersFootersContainer(
        HeadersFootersContainer perSlideHeadersFootersContainer) {
        this.m_perSlideHeadersFootersContainer = perSlideHeadersFootersContainer;
    }

    private RoundTripSlideSyncInfo12Container m_roundTripSlideSyncInfo12Container;

    public RoundTripSlideSyncInfo12Container getRoundTripSlideSyncInfo12Container() {
        return m_roundTripSlideSyncInfo12Container;
    }

    public void setRoundTripSlideSyncInfo12Container(
        RoundTripSlideSyncInfo12Container roundTripSlideSyncInfo12Container) {
        m_roundTripSlideSyncInfo12Container = roundTripSlideSyncInfo12Container;
    }

    private DrawingContainer m_drawingContainer;

    public DrawingContainer getDrawingContainer() {
        return m_drawingContainer;
    }

    public void setDrawingContainer(DrawingContainer drawingContainer) {
        m_drawingContainer = drawingContainer;
    }

    private SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;

    /** slide color scheme atom */
    public SlideSchemeColorSchemeAtom getSlideSchemeColorSchemeAtom() {
        return m_slideSchemeColorSchemeAtom;
    }

    public void setSlideSchemeColorSchemeAtom(
        SlideSchemeColorSchemeAtom slideSchemeColorSchemeAtom) {
        m_slideSchemeColorSchemeAtom = slideSchemeColorSchemeAtom;
    }

    private CString m_slideNameAtom;

    public CString getSlideNameAtom() {
        return m_slideNameAtom;
    }

    public void setSlideNameAtom(CString slideNameAtom) {
        m_slideNameAtom = slideNameAtom;
    }

    private ProgTagsContainer m_slideProgTagsContainer;

    /** the programmable tags container of the slide */
    public ProgTagsContainer getSlideProgTagsContainer() {
        return m_slideProgTagsContainer;
    }

    public void setSlideProgTagsContainer(ProgTagsContainer slideProgTagsContainer) {
        m_slideProgTagsContainer = slideProgTagsContainer;
    }

    /**
     * Holds the round-trip children in file order. Passing null to the setter makes every lookup
     * below throw NullPointerException, because each one reads the array's length.
     */
    private Record[] m_roundTripSlideRecords;

    public Record[] getRoundTripSlideRecords() {
        return m_roundTripSlideRecords;
    }

    public void setRoundTripSlideRecords(Record[] roundTripSlideRecords) {
        m_roundTripSlideRecords = roundTripSlideRecords;
    }

    /**
     * Linear scan that returns the first RoundTripThemeAtom, or null when none is present. The
     * lookups that follow work the same way for their own classes.
     */
    public RoundTripThemeAtom getRoundTripThemeAtom() {
        for (int i = 0; i != m_roundTripSlideRecords.length; i++) {
            if (m_roundTripSlideRecords[i] instanceof RoundTripThemeAtom) {
                return (RoundTripThemeAtom) m_roundTripSlideRecords[i];
            }
        }
        return null;
    }

    public RoundTripColorMappingAtom getRoundTripColorMappingAtom() {
        for (int i = 0; i != m_roundTripSlideRecords.length; i++) {
            if (m_roundTripSlideRecords[i] instanceof RoundTripColorMappingAtom) {
                return (RoundTripColorMappingAtom) m_roundTripSlideRecords[i];
            }
        }
        return null;
    }

    public RoundTripCompositeMasterId12Atom getRoundTripCompositeMasterId12Atom() {
        for (int i = 0; i != m_roundTripSlideRecords.length; i++) {
            if (m_roundTripSlideRecords[i] instanceof RoundTripCompositeMasterId12Atom) {
                return (RoundTripCompositeMasterId12Atom) m_roundTripSlideRecords[i];
            }
        }
        return null;
    }

    /**
     * Scans the round-trip array, whereas getRoundTripSlideSyncInfo12Container returns the field
     * set during parsing.
     */
    public RoundTripSlideSyncInfo12Container getRoundTripSlideSyncInfo12Container2() {
        for (int i = 0; i != m_roundTripSlideRecords.length; i++) {
            if (m_roundTripSlideRecords[i] instanceof RoundTripSlideSyncInfo12Container) {
                return (RoundTripSlideSyncInfo12Container) m_roundTripSlideRecords[i];
            }
        }
        return null;
    }

    public RoundTripAnimationHashAtom getRoundTripAnimationHashAtom() {
        for (int i = 0; i != m_roundTripSlideRecords.length; i++) {
            if (m_roundTripSlideRecords[i] instanceof RoundTripAnimationHashAtom) {
                return (RoundTripAnimationHashAtom) m_roundTripSlideRecords[i];
            }
        }
        return null;
    }

    public RoundTripAnimationAtom getRoundTripAnimationAtom() {
        for (int i = 0; i != m_roundTripSlideRecords.length; i++) {
            if (m_roundTripSlideRecords[i] instanceof RoundTripAnimationAtom) {
                return (RoundTripAnimationAtom) m_roundTripSlideRecords[i];
            }
        }
        return null;
    }

    public RoundTripContentMasterId12Atom getRoundTripContentMasterId12Atom() {
        for (int i = 0; i != m_roundTripSlideRecords.length; i++) {
            if (m_roundTripSlideRecords[i] instanceof RoundTripContentMasterId12Atom) {
                return (RoundTripContentMasterId12Atom) m_roundTripSlideRecords[i];
            }
        }
        return null;
    }

    /** write out */
    public void writeOut(OutputStream out) throws IOException {
        // Passes the header's options and type together with the current children, so output
        // follows m_children and not the typed fields.
        writeOut(getOptions(), getType(), m_children, out);
    }
}
