/*
 * Holds a bitmap record's handle, coordinates, size, color usage and an optional BitmapData,
 * filled either from given values or from a stream by readBody.
 */
package com.lanrobex.metafile.wmf.records;

import java.io.IOException;

import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.io.reader.DataReader;
import com.lanrobex.metafile.wmf.objects.BitmapData;

public final class BitmapRecord extends MetaRecord
{
	private BitmapData bitmap;
	private int colorUsage;

	private int width;

	private int height;

	private boolean hasBitmap;
	private int handle;
	private int sourceY;
	private int x;
	private int y;

	public BitmapRecord()
	{
		super(2338 );
	}

	public BitmapRecord(int handle, int sourceY, int x, int colorUsage, int width, int y,
			int height, BitmapData bitmap)
	{
		this();
		this.handle = handle;
		this.sourceY = sourceY;
		this.x = x;
		this.colorUsage = colorUsage;
		this.width = width;
		this.y = y;
		this.height = height;
		this.bitmap = bitmap;

		if (this.bitmap != null)
			hasBitmap = true;
		else
			hasBitmap = false;
	}

	@Override
	public void readBody(DataReader in, int bodySize) throws IOException
	{
		// A body size of exactly 12 means no bitmap is embedded; any other size reads a bitmap
		// after the fixed fields.
		hasBitmap = bodySize != 12;

		handle = in.readRawInt32();
		sourceY = in.readUInt16();
		x = in.readUInt16();

		// Only the form without a bitmap has this extra 16-bit field, so skipping it keeps
		// colorUsage and the later fields aligned.
		if (!hasBitmap) {
			// skipped field
			in.readUInt16();
		}

		colorUsage = in.readUInt16();
		width = in.readUInt16();
		y = in.readUInt16();
		height = in.readUInt16();

		// The field is cleared first so a reused record does not keep a bitmap from an earlier
		// read.
		bitmap = null;

		if (hasBitmap) {
			bitmap = new BitmapData(in);
		}
	}

}
