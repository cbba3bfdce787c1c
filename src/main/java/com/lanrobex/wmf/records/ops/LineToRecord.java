/*
 * Adds a straight segment ending at one point. The segment is either drawn at once or collected
 * into the path under construction, depending on the renderer's path mode.
 */
package com.lanrobex.wmf.records.ops;

import android.graphics.Path;
import android.graphics.Point;
import android.util.Log;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.render.Renderer;

/**
 * Draws a line from the current position to the given point, which then becomes the current position.
 */
public class LineToRecord extends MetaRecord {
    protected Point point;

    @Override
    public final void apply(Renderer renderer) {
        // Outside path mode, the current path is extended and stroked immediately, then replaced
        // by a new path starting at this point, so the next segment begins here. If no current
        // path exists, the record only logs a warning.
        if (!renderer.isPathMode()) {
            if (renderer.getCurrentPath() == null) {
                Log.w("MFWARN", "file corrupted? lineTo cannot be displayed");
            } else {
                renderer.getCurrentPath().lineTo(point.x, point.y);
                renderer.strokePath(renderer.getCurrentPath());
            }
            final Path path = new Path();
            path.moveTo(point.x, point.y);
            renderer.setCurrentPath(path);
        } else {
            if (renderer.getCurrentPath() == null) {
                // A new Path with no moveTo starts its contour at (0,0), so the line runs from the
                // origin.
                renderer.setCurrentPath(new Path());
            }
            renderer.getCurrentPath().lineTo(point.x, point.y);
        }
    }

    @Override
    public void read(DataReader reader, int size) {
        point = reader.readTrackedPoint();
    }

    @Override
    public String toString() {
        return super.toString() + " x: " + point.x + " y: " + point.y;
    }

    public LineToRecord(Point point) {
        this();
        this.point = point;
    }

    public LineToRecord(int functionId) {
        super(functionId);
    }

    public LineToRecord() {
        super(54);
    }

}
