/*
 * Reads a polygon-filling mode and sets the renderer's path fill type from it.
 */
package com.lanrobex.wmf.records.ops;

import android.graphics.Path;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

public class PolyFillModeRecord extends MetaRecord {
    /**
     * Polygon-filling mode:<br>
     * 1 ; ALTERNATE
     * | 2 ; WINDING
     */
    protected int mode = 0;

    @Override
    public final void apply(Renderer renderer) {
        // The raw mode is stored, and it is mapped again on every apply.
        renderer.setFillType(toFillType(mode));
    }

    /**
     * Maps the polygon-filling mode to a path fill type;
     * 2 (WINDING) gives WINDING, anything else EVEN_ODD.
     */
    private static Path.FillType toFillType(int mode) {
        switch (mode) {
            // 1 and any unlisted value share EVEN_ODD, so 0, 1 and 7 all fill the same way.
            case 1:
                return Path.FillType.EVEN_ODD;
            case 2:
                return Path.FillType.WINDING;
            default:
                return Path.FillType.EVEN_ODD;
        }
    }

    @Override
    public void read(DataReader reader, int size) {
        mode = reader.readInt32();
    }

    @Override
    public String toString() {
        // Shows the mapped fill type, not the raw number, so a mode of 7 prints EVEN_ODD.
        return super.toString() + " mode: " + toFillType(mode);
    }

    public PolyFillModeRecord(int mode) {
        this();
        this.mode = mode;
    }

    public PolyFillModeRecord() {
        super(19);
    }
}
