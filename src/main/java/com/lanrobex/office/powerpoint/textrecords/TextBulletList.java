/*
 * Splits a record body into consecutive FillStyleProperties structures and wraps each one in a
 * TextBullet. Each readFrom size moves the cursor until the copied body is used up.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.records.base.PptRecord;
import java.util.ArrayList;

public class TextBulletList extends PptRecord
{
    public TextBulletList(final byte[] array, final int n, final int n2) {
        this.readHeader(array, n);
        // The body is copied first, so the parsed structures read from this private copy at
        // offsets starting at 0.
        System.arraycopy(array, n + 8, this.rawData = new byte[this.getLength()], 0, this.rawData.length);
        int n3 = 0;
        int n4 = 0;
        final ArrayList<TextBullet> list = new ArrayList<TextBullet>();
        // An empty body yields no bullets; n3 and n4 always hold the same offset.
        while (n3 < this.rawData.length) {
            final FillStyleProperties fillStyleProperties = new FillStyleProperties();
            final int read = fillStyleProperties.readFrom(this.rawData, n4);
            n3 += read;
            n4 += read;
            list.add(new TextBullet(fillStyleProperties));
        }
        this.bullets = list.toArray(new TextBullet[list.size()]);
    }
    
    public static final int TYPE = 4022;
    private byte[] rawData;
    private TextBullet[] bullets;
}
