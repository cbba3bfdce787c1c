/*
 * Holds a single color read from the record and passes it to the renderer's setLayer when applied.
 */
package com.lanrobex.wmf.records.ops;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

public final class ColorRecord extends MetaRecord {
    private int color;

    @Override
    public final void apply(Renderer renderer) {
        renderer.setLayer(color);
    }

    @Override
    public final void read(DataReader reader, int size) {
        color = reader.readColor();
    }

    @Override
    public final String toString() {
        return super.toString() + " color " + String.format("%1$h", color);
    }

    /**
     * Chains to the no-argument constructor for the fixed function id 25, then sets the color.
     * read ignores its size argument.
     */
    public ColorRecord(int color) {
        this();
        this.color = color;
    }

    public ColorRecord() {
        super(25);
    }
}
