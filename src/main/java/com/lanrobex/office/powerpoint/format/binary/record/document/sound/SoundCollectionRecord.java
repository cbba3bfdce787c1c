package com.lanrobex.office.powerpoint.format.binary.record.document.sound;

import com.lanrobex.office.powerpoint.format.binary.record.core.Record;
import com.lanrobex.office.powerpoint.format.binary.record.core.RecordContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for sounds.
 */
public class SoundCollectionRecord extends RecordContainer {

    /** Record type */
    public static final int TYPE = 2020;

    /** Stores the sound collection info header atom */
    private SoundCollectionAtom atom;

    /** Sound Record children */
    private SoundRecord[] sounds;

    /**
     * <p>The Constructor.</p>
     *
     * @param source   The byte array containing the recordID, typeID,
     *                  and data.
     * @param start     The start offset into the byte array.
     * @param len       The length of the record's data.
     */
    public SoundCollectionRecord(byte[] source, int start, int len)
    {
        // Get the header
        readHeader(source, start);
        // Find our children
        children = Record.findChildRecords(source, start+8, len-8);
        // First should be a sound collection info atom
        if (children[0] instanceof SoundCollectionAtom) {
            atom = (SoundCollectionAtom)children[0];
        } else {
            throw new IllegalStateException("First child record wasn't a SoundCollectionAtom, was of type " + children[0].getRecordType());
        }
        // Grab the sound records
        List<SoundRecord> s = new ArrayList<SoundRecord>();
        for(int i=1; i<children.length; i++) {
            if (children[i] instanceof SoundRecord) {
                s.add( (SoundRecord)children[i] );
            }
        }
        sounds = s.toArray(new SoundRecord[s.size()]);
    }

    /**
     * Returns the sound collection info header atom.
     *
     * @return the sound collection info header atom.
     */
    public final SoundCollectionAtom getAtom() {
        return atom;
    }


    /**
     * Returns the sound children.
     *
     * @return the sound records.
     */
    public final SoundRecord[] getSounds() {
        return sounds;
    }

}
