/*
 * Splits a record body into consecutive TextMaskProps structures until the copied body is
 * consumed. Each structure's readFrom size decides where the next one starts.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.records.base.PptRecord;
import java.util.ArrayList;

public class TextRulerList extends PptRecord
{
    public TextRulerList(final byte[] array, final int n, final int n2) {
        this.readHeader(array, n);
        // A body shorter than getLength() in the source array makes System.arraycopy throw before
        // any parsing.
        System.arraycopy(array, n + 8, this.rawData = new byte[this.getLength()], 0, this.rawData.length);
        int n3 = 0;
        int n4 = 0;
        final ArrayList<TextMaskProps> list = new ArrayList<TextMaskProps>();
        // n3 and n4 always hold the same offset; an empty body gives an empty rulers array.
        while (n3 < this.rawData.length) {
            final TextMaskProps textMaskProps = new TextMaskProps();
            final int read = textMaskProps.readFrom(this.rawData, n4);
            n4 += read;
            n3 += read;
            list.add(textMaskProps);
        }
        this.rulers = list.toArray(new TextMaskProps[list.size()]);
    }
    
    public static final int TYPE = 4017;
    private byte[] rawData;
    private TextMaskProps[] rulers;
}
