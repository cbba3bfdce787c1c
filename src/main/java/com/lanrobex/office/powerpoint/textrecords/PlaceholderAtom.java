/*
 * Parses a placeholder record. The header's instance value gives a display name, and the body
 * holds a short entry count followed by that many entries, each built from ShapeProperties and
 * CharacterStyleProps. The count is clamped to what the body can hold before the entry array is
 * allocated. Entries are then read back to back, with each readFrom size moving the cursor.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.records.base.PptRecord;
import com.lanrobex.office.powerpoint.format.ppt.util.BinaryReader;

public class PlaceholderAtom extends PptRecord
{
    public PlaceholderAtom(final byte[] array, int n, final int n2) {
        this.readHeader(array, n);
        // Instance 3 and any value above 8 leave placeholderName null; getPlaceholderType still
        // returns the raw instance.
        switch (this.getInstance()) {
            case 0: {
                this.placeholderName = "Title";
                break;
            }
            case 1: {
                this.placeholderName = "Body";
                break;
            }
            case 2: {
                this.placeholderName = "Notes";
                break;
            }
            case 4: {
                this.placeholderName = "Other";
                break;
            }
            case 5: {
                this.placeholderName = "CenterBody";
                break;
            }
            case 6: {
                this.placeholderName = "CenterTitle";
                break;
            }
            case 7: {
                this.placeholderName = "HalfBody";
                break;
            }
            case 8: {
                this.placeholderName = "QuarterBody";
                break;
            }
        }
        n += 8;
        // end bounds the body by both the declared length and the array end; a negative length
        // counts as 0.
        final int end = Math.min(array.length, n + Math.max(0, this.getLength()));
        this.placeholderSize = BinaryReader.readShort(array, n);
        n += 2;
        // The clamp allows 4 bytes per entry at least; for example, a length of 20 leaves 18 bytes
        // after the count, so maxCount is 4, and a stored count of 10 or -1 becomes 4.
        final int maxCount = Math.max(0, end - n) / 4;
        if (this.placeholderSize < 0 || this.placeholderSize > maxCount) {
            // The Short.MAX_VALUE cap keeps the cast from wrapping to a negative size.
            this.placeholderSize = (short)Math.min(Short.MAX_VALUE, maxCount);
        }
        this.entries = new PlaceholderItem[this.placeholderSize];
        final short instance = this.getInstance();
        short entryValue = 0;
        ShapeProperties shapeProperties = null;
        CharacterStyleProps characterStyleProps = null;
        int n3 = 0;
        // The clamp limits only how many entries are made, not how far each readFrom reads, so an
        // entry can extend past end.
        for (int i = 0; i != this.placeholderSize; ++i) {
            // instances from 5 on carry an extra short before each entry
            if (instance >= 5) {
                entryValue = BinaryReader.readShort(array, n);
                n += 2;
            }
            else {
                entryValue = 0;
            }
            shapeProperties = new ShapeProperties();
            // Each structure's returned size moves n to the start of the next structure, so the
            // two reads must stay in this order.
            n += shapeProperties.readFrom(array, n);
            characterStyleProps = new CharacterStyleProps();
            n += characterStyleProps.readFrom(array, n);
            this.entries[i] = new PlaceholderItem(entryValue, shapeProperties, characterStyleProps);
        }
    }
    
    public final short getPlaceholderSize() {
        return this.placeholderSize;
    }
    
    public final PlaceholderItem[] getEntries() {
        return this.entries;
    }
    
    public final int getPlaceholderType() {
        return this.getInstance();
    }
    
    public static final int TYPE = 4003;
    private short placeholderSize;
    private PlaceholderItem[] entries;
    private String placeholderName;
}
