/*
 * Reads one 32-bit value and forwards it unchanged to the renderer's setTextAlign when applied.
 */
package com.lanrobex.wmf.records.ops;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

public class Rop2Record extends MetaRecord {
    protected int rop = 0;

    @Override
    public final void apply(Renderer renderer) {
        renderer.setTextAlign(rop);
    }

    @Override
    public void read(DataReader reader, int size) {
        rop = reader.readInt32();
    }

    @Override
    public String toString() {
        // Prints the value in hex, so 13 shows as d.
        return super.toString() + String.format(" %1$h", rop);
    }

    /**
     * Chains to the default constructor for function id 22.
     */
    public Rop2Record(int rop) {
        this();
        this.rop = rop;
    }

    public Rop2Record() {
        super(22);
    }

}
