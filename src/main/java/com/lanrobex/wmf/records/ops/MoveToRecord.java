/*
 * Starts a new subpath at a point, first finishing whatever path was being built. Outside path
 * mode that path is stroked; in path mode it is appended to the renderer's path buffer.
 */
package com.lanrobex.wmf.records.ops;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

/**
 * Moves the current position to the point specified by (x, y).
 */
public class MoveToRecord extends MetaRecord {
    /**
     * The new position, in logical units.
     */
    protected Point point;

    @Override
    public final void apply(Renderer renderer) {
        if (!renderer.isPathMode()) {
            final Path cPath = renderer.getCurrentPath();
            if (cPath != null) {
                renderer.strokePath(cPath);
            }
            final Path path = new Path();
            // Only the path that is drawn immediately takes the renderer's fill type; paths
            // started in path mode keep the default.
            path.setFillType(renderer.getFillType());
            path.moveTo(point.x, point.y);
            renderer.setCurrentPath(path);
        } else {
            final Path cPath = renderer.getCurrentPath();
            if (cPath != null) {
                // Appending before replacing keeps earlier subpaths in the buffer once the current
                // path is swapped out.
                renderer.getPathBuffer().addPath(cPath);
            }
            final Path path = new Path();
            path.moveTo(point.x, point.y);
            renderer.setCurrentPath(path);
        }
    }

    @Override
    public void read(DataReader reader, int size) {
        point = reader.readTrackedPoint();
    }

    @Override
    public String toString() {
        return super.toString() + "  " + point.toString();
    }

    public MoveToRecord(Point point) {
        this();
        this.point = point;
    }

    /**
     * Lets subclasses reuse this behaviour under their own function id.
     */
    public MoveToRecord(int functionId) {
        super(functionId);
    }

    public MoveToRecord() {
        super(27);
    }
}
