/*
 * Reads one skipped value, then a counted list of rectangles of four signed 16-bit edges each;
 * apply draws nothing.
 */
package com.lanrobex.wmf.gdi;

import com.lanrobex.render.GdiObject;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

/**
 * List of rectangles; only read, nothing is rendered.
 *
 */
public final class RectList implements GdiObject {
    private int count;
    private Bounds16[] records;

    public RectList(StreamReader object) {
        object.readShort(); // not used
        count = object.readShort();
        // A negative count makes this allocation throw.
        records = new Bounds16[count];
        for(int i=0; i<count; i++){
            records[i] = new Bounds16(object);
        }
    }

    @Override
    public void apply(RenderTarget r) {
    }

}
