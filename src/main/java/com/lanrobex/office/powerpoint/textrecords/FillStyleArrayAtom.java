/*
 * Reads a record whose payload is a back-to-back run of fill style entries, copying the payload
 * out and decoding entries until all of its bytes are used.
 */
package com.lanrobex.office.powerpoint.textrecords;

import com.lanrobex.office.powerpoint.core.binary.records.base.PptRecord;
import java.util.ArrayList;

public class FillStyleArrayAtom extends PptRecord {

	public static final int TYPE = 0x0FAA;

    private byte[] rawData;
	private FillStyleWrapper[] fillStyles;

	public FillStyleArrayAtom(byte[] path, int offset, int len) {
		readHeader(path, offset);
        // The payload size comes from the header's record length, not from len, and the copy
        // starts after the 8-byte header.
        this.rawData = new byte[getRecordLength()];
        System.arraycopy(path, offset + 8, this.rawData, 0, this.rawData.length);
        final ArrayList<FillStyleWrapper> fillStyles = new ArrayList<FillStyleWrapper>();
        int pos = 0;
        int read = 0;
        FillStyleWrapper prop;
        int cost;
        // Each entry returns the number of bytes it consumed, which moves pos to the start of the
        // next entry.
        while (read < this.rawData.length) {
            prop = new FillStyleWrapper();
            cost = prop.readFrom(this.rawData, pos);
            pos += cost;
            read += cost;
            fillStyles.add(prop);
        }
        this.fillStyles = fillStyles.toArray(new FillStyleWrapper[fillStyles.size()]);
	}
}
