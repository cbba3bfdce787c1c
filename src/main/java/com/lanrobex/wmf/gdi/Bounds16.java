package com.lanrobex.wmf.gdi;

import com.lanrobex.stream.StreamReader;

public final class Bounds16 {
	private int left, top, right, bottom;

    /**
     * Create a rectangle with the coordinates specifying the left, top, right, and bottom edges of the rectangle
     * @param object The <code>StreamReader</code>
     */
    public Bounds16(StreamReader object) {
        left = object.readSignedShort();
        top = object.readSignedShort();
        right = object.readSignedShort();
        bottom = object.readSignedShort();
    }

}
