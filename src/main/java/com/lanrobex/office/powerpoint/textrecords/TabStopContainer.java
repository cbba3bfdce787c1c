/*
 * Holds a raw record body that is split into two entry lists only when parseStops is called. Until
 * then both getters return null. The first list is StyleValue entries and the second is
 * TextStyleEntry entries that start where the first list ends. Calling parseStops again rebuilds
 * both lists from the start of the body.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.records.base.PptRecord;
import java.util.ArrayList;

public class TabStopContainer extends PptRecord
{
    public TabStopContainer(final byte[] array, final int n, final int n2) {
        this.readHeader(array, n);
        System.arraycopy(array, n + 8, this.rawData = new byte[this.getLength()], 0, this.rawData.length);
    }
    
    /**
     * n is the target sum of StyleValue.getCount() for the first list and of
     * TextStyleEntry.getFlags() for the second; both loops also stop when the body is used up.
     */
    public final void parseStops(final int n) {
        int n2 = 0;
        int n3 = 0;
        final ArrayList<StyleValue> list = new ArrayList<StyleValue>();
        int n4 = n;
        int n5 = 0;
        // n2 and n5 advance together as the offset into rawData, and n3 is the running count; for
        // example, with n = 3 and counts 3 then 2, the sum lands on 3 with bytes left, the limit
        // rises to 4, and a second entry is read, which ends the loop with a sum of 5.
        while (n2 < this.rawData.length && n3 < n4) {
            final StyleValue styleValue = new StyleValue();
            final int read = styleValue.readFrom(this.rawData, n5);
            n5 += read;
            n2 += read;
            n3 += styleValue.getCount();
            list.add(styleValue);
            // keep reading while data remains once the requested count is reached
            if (n2 < this.rawData.length && n3 == n) {
                ++n4;
            }
        }
        this.tabStops = list.toArray(new StyleValue[list.size()]);
        // The second list continues from n5 rather than from 0, so it depends on how much the
        // first loop consumed.
        final ArrayList<TextStyleEntry> list2 = new ArrayList<TextStyleEntry>();
        int n6 = 0;
        int n7 = n;
        while (n2 < this.rawData.length && n6 < n7) {
            final TextStyleEntry textStyleEntry = new TextStyleEntry();
            final int read2 = textStyleEntry.readFrom(this.rawData, n5);
            n5 += read2;
            n2 += read2;
            n6 += textStyleEntry.getFlags();
            list2.add(textStyleEntry);
            // The limit is raised again each time the sum equals n exactly, so entries whose flags
            // are 0 after that point keep the loop going.
            if (n2 < this.rawData.length && n6 == n) {
                ++n7;
            }
        }
        this.tabLevels = list2.toArray(new TextStyleEntry[list2.size()]);
    }
    
    public final StyleValue[] getTabStops() {
        return this.tabStops;
    }
    
    public final TextStyleEntry[] getTabLevels() {
        return this.tabLevels;
    }
    
    public static final int TYPE = 4001;
    private byte[] rawData;
    private StyleValue[] tabStops;
    private TextStyleEntry[] tabLevels;
}
