/*
 * Holds one record read from the stream: a point, plane and depth counts, a rectangle, a
 * compression value, the unit bytes, and one 32-bit value per unit with their sum. Setters let
 * callers fill or replace parts after reading, and a one-way complete flag can be raised.
 */
package com.lanrobex.wmf.gdi.dib;

import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.stream.StreamReader;

/**
 * 	A run of data units followed by one 32-bit value per unit.
 * 	Subclasses define the size of one unit in bytes.
 */
public abstract class DibData {

	private int depth;
	private int planes;
	private int compression;
	private int[] palette;
	private int entrySum;
	private Rect clipRect;

	private Point dimensions;
	/**
	 * getClipRect and setClipRect use this field, while read fills clipRect instead.
	 */
	private Rect clipRect2;
	
	private byte[] pixelData;
	private float scale = 1.0f;
	private String name;

	private boolean complete = false;

    /**
     * Initialization
     */
    public DibData() {
    	this.clipRect2 = null;
	}
	
	protected abstract int unitSize();
	
	public final void setDepth(int depth) {
		this.depth = depth;
	}

	public final void setDimensions(Point dimensions) {
		this.dimensions = dimensions;
	}

	public final void setClipRect(Rect clipRect) {
		this.clipRect2 = clipRect;
	}

	/**
     * Read the data; the unit data is padded to a multiple of 4 bytes
     * @param reader StreamReader
     */
    public final void read(StreamReader reader) {
    	this.dimensions = reader.readCurrentPoint();
    	final int entries = reader.readInt();
		this.planes = reader.readInt();
		this.depth = reader.readInt();
		clipRect = reader.readRectInt();
		
		this.compression = reader.readInt();
		
		pixelData = reader.readByteArrayBytewise(entries*unitSize());
		// Skips padding so the next field starts on a 4-byte boundary: 3 units of 2 bytes give 6
		// bytes, and 6 % 4 = 2, so 2 bytes are skipped.
		if ((entries*unitSize()) % 4 != 0) {
			for (int i=0; i<4-((entries*unitSize()) % 4); i++) {
				reader.readByte();
			}
		}
		
		palette = new int[entries];
		entrySum = 0;
		
		for (int i=0; i<entries; i++) {
			palette[i] = reader.readInt();
			// The sum is plain int addition and wraps on overflow.
			entrySum += palette[i];
		}
	}

	public final void setName(String name) {
		this.name = name;
	}
	
	public final void setPixelData(byte[] pixelData) {
		this.pixelData = pixelData;
	}

	public final void setPalette(int[] palette) {
		this.palette = palette;
	}

	public String getName() {
		return name;
	}

	public final int getDepth() {
		return depth;
	}
	
	public final Point getDimensions() {
		return dimensions;
	}
	
	public final Rect getClipRect() {
		return clipRect2;
	}
	
	public final byte[] getPixelData() {
		return pixelData;
	}

	public final int getEntrySum() {
		return entrySum;
	}

	public final int[] getPalette() {
		return palette;
	}
	
	public final boolean isComplete() {
		return complete;
	}

	/**
	 * Nothing clears the flag once it is set.
	 */
	public final void markComplete() {
		this.complete = true;
	}

}
