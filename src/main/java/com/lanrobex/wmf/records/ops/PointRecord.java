/*
 * Reads one point and applies it as the renderer's window origin.
 */
package com.lanrobex.wmf.records.ops;

import android.graphics.Point;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

public class PointRecord extends MetaRecord {
    /**
     * Position
     */
    protected Point position;

    @Override
    public void apply(Renderer renderer) {
        renderer.setWindowOrigin(position);
    }

    @Override
    public void read(DataReader reader, int size) {
        position = reader.readPoint(false);
    }

    @Override
    public String toString() {
        // Prints the coordinates in decimal, for example " x: 5 y: -3".
        return super.toString() + String.format(" x: %1$d y: %2$d", position.x, position.y);
    }

    /**
     * Subclasses with the same point layout pass their own function id; the default is 10.
     */
    public PointRecord(int functionId) {
        super(functionId);
    }

    public PointRecord() {
        super(10);
    }

}
