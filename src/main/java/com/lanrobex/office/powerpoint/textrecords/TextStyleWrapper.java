/*
 * Wraps a single CharacterStyleProps decoded from the body just after the 8-byte header.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.format.ppt.records.base.PptRecord;

public class TextStyleWrapper extends PptRecord
{
    public TextStyleWrapper(final byte[] array, final int n, final int n2) {
        this.readHeader(array, n);
        // getLength() is passed as the size argument, which that constructor does not use.
        this.props = new CharacterStyleProps(array, n + 8, this.getLength());
    }
    
    public static final int TYPE = 4004;
    private CharacterStyleProps props;
}
