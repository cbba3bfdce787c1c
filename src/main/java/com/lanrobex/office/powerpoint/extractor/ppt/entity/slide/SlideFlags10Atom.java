package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The SlideFlags10Atom record specifies flags that apply to a slide and its
 * slide master.
 */
public class SlideFlags10Atom extends RecordAtom {
    /* <B>0</B> */
    public final static int SLIDEFLAGS10ATOM = 0;
    /* <B>12010</B> */
    public final static int TYPE = 12010;
    /* <B>0x0001</B> */
    public final static int fPreserveMaster = 0x0001;
    /* <B>0x0002</B> */
    public final static int fOverrideMasterAnimation = 0x0002;

    /* the record type is 12010 */
    public long getRecordType() {
        return TYPE;
    }

    /** initialize a SlideFlags10Atom */
    public SlideFlags10Atom() {
        // header
        setOptions((short) SLIDEFLAGS10ATOM);
        setType((short) TYPE);
        // The length is four bytes, matching the single int that writeOut emits. The masks start
        // at 0, so both flags read false on a new atom.
        setLength(4);
    }

    /** initialize a SlideFlags10Atom from a buffer */
    public SlideFlags10Atom(byte[] source, int start, int len) {
        // The int at start + 8 is read without checking len, so source must hold at least 12 bytes
        // from start.
        readHeader(source, start);
        // the flags follow the 8-byte record header
        m_masks = LittleEndian.getInt(source, start + 8);
    }

    private int m_masks;

    /** flag bits */
    public int getMasks() {
        return m_masks;
    }

    public void setMasks(int masks) {
        m_masks = masks;
    }

    /**
     * fPreserveMaster - A bit that specifies whether the Preserve Master option
     * is set for the slide.
     */
    public boolean isPreserveMaster() {
        return getFlag(fPreserveMaster);
    }

    public void setPreserveMaster(boolean isPreserveMaster) {
        setFlag(fPreserveMaster, isPreserveMaster);
    }

    /**
     * fOverrideMasterAnimation - A bit that specifies whether the slide overrode
     * its related SlideMaster's animation scheme.
     */
    public boolean isOverrideMasterAnimation() {
        return getFlag(fOverrideMasterAnimation);
    }

    public void setOverrideMasterAnimation(boolean isOverrideMasterAnimation) {
        setFlag(fOverrideMasterAnimation, isOverrideMasterAnimation);
    }

    /**
     * the getFlag method is used to retrieve a flag specified by the bit
     * input parameter.
     */
    public boolean getFlag(int bit) {
        // Returns true if any of the given bits is set. Passing fPreserveMaster |
        // fOverrideMasterAnimation returns true when either flag is on.
        if ((getMasks() & bit) != 0) {
            return true;
        }
        return false;
    }

    /**
     * the setFlag method is used to change the state of the flag specified by
     * the bit parameter.
     */
    public void setFlag(int bit, boolean value) {
        int flags = getMasks();
        if (value) {
            flags = flags | bit;
        } else {
            // Only the given bits are cleared. For example, masks 0x3 with bit 0x1 cleared gives
            // 0x2.
            flags = flags & ~bit;
        }
        setMasks(flags);
    }

    /** write out */
    public void writeOut(OutputStream out) throws IOException {
        // record header
        writeOutHeader(out);
        // fields
        writeLittleEndian(m_masks, out);
    }
}
