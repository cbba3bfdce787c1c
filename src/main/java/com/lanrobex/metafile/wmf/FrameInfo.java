/*
 * Reads a header block from a DataReader into fields and exposes its bounds and width through
 * Document. In alternate mode the leading fields are not read and bounds stay empty. Both modes
 * then read the same trailing words.
 */
package com.lanrobex.metafile.wmf;

import android.graphics.Rect;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.render.Document;

public final class FrameInfo implements Document {

	private Rect bounds;
	private int count;
	private int extent;
	private int headerType;
	private int length;
	private int mode;
	private int offset;
	private int orientation;
	private int pageSize;
	private int sourceId;
	private int style;
	private int width;

	public FrameInfo(final DataReader dataReader, final boolean alternateMode) {
		if (alternateMode) {
			this.bounds = new Rect(0, 0, 0, 0);
			// A count of -1 keeps the trailing skip loop from running.
			this.count = -1;
		} else {
			this.sourceId = dataReader.readWord();
			this.bounds = new Rect(dataReader.readShort(),
					dataReader.readShort(), dataReader.readShort(),
					dataReader.readShort());
			width = dataReader.readWord();
			this.mode = dataReader.readInt32();
			this.headerType = dataReader.readWord();
			this.style = dataReader.readWord();
			this.count = dataReader.readWord();
		}

		this.length = dataReader.readWord();
		this.pageSize = dataReader.readWord();
		this.offset = dataReader.readWord();
		this.extent = dataReader.readWord();
		this.orientation = dataReader.readInt32();

		// One unsigned word is read only to move the reader forward.
		dataReader.readUInt16();
		// Skip the words beyond the first nine
		if (this.count > 9) {
			// With count 12, three more words are read and dropped; a count of 9 or less skips
			// nothing.
			for (int i = 0; i < this.count - 9; ++i) {
				dataReader.readWord();
			}
		}
	}

	@Override
	public final Rect getBounds() {
		return this.bounds;
	}

	@Override
	public final int getWidth() {
		return this.width;
	}

}
