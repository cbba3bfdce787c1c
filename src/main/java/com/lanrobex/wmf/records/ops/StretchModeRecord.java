/*
 * Reads a color-encoded value and passes it to the renderer's setTextColor when applied.
 */
package com.lanrobex.wmf.records.ops;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

public class StretchModeRecord extends MetaRecord {
    protected int mode = 0;

    @Override
    public final void apply(Renderer renderer) {
        renderer.setTextColor(mode);
    }

    @Override
    public void read(DataReader reader, int size) {
        // The value is read with readColor rather than as a plain integer, so it holds whatever
        // readColor produces.
        mode = reader.readColor();
    }

    @Override
    public String toString() {
        return super.toString() + String.format(" %1$h", mode);
    }

    public StretchModeRecord(int mode) {
        this();
        this.mode = mode;
    }

    public StretchModeRecord() {
        super(24);
    }

}
