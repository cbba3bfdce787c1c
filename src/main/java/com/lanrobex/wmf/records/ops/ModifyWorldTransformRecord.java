/*
 * Changes the world transform by the matrix read from the record, in the way chosen by a mode read
 * after it. Depending on the renderer's path state, the change goes either to the renderer's
 * separate transform or straight to the canvas matrix.
 */
package com.lanrobex.wmf.records.ops;

import android.graphics.Matrix;
import android.util.Log;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.constants.TransformMode;
import com.lanrobex.shape.TransformShape;
import com.lanrobex.render.Renderer;

/**
 * Modifies the current world-space to device-space transform.
 */
public final class ModifyWorldTransformRecord extends TransformShape {
    public ModifyWorldTransformRecord() {
        super(36);
    }

    private TransformMode mode;

    @Override
    public final void apply(Renderer renderer) {
        if (mode == TransformMode.MWT_IDENTITY) {
            if (renderer.getPathBuffer() == null) {
                renderer.updateMatrix();
            } else {
                // A new Matrix is the identity, so this branch resets the separate transform.
                renderer.setTransform(new Matrix());
            }
        } else if (mode == TransformMode.MWT_LEFTMULTIPLY) {
            if (renderer.isPathMode() && renderer.getTransform() != null) {
                // preConcat here and Canvas.concat below both apply the record matrix before the
                // existing transform.
                renderer.getTransform().preConcat(matrix);
            } else {
                renderer.getCanvas().concat(matrix);
            }
        } else if (mode == TransformMode.MWT_RIGHTMULTIPLY) {
            if (renderer.getPathBuffer() == null) {
                // getMatrix returns a copy, so the result must be written back with setMatrix to
                // take effect.
                final Matrix mtx = renderer.getCanvas().getMatrix();
                boolean result = mtx.postConcat(matrix);
                renderer.getCanvas().setMatrix(mtx);
                if (!result) {
                    Log.w("RENDER", "could not post concat on " + getClass().getSimpleName());
                }
            } else {
                renderer.getTransform().postConcat(matrix);
            }
        } else if (mode == TransformMode.MWT_SET) {
            applyTransform(renderer);
        } else {
            // Any mode not matched above only logs a warning.
            Log.w("ModifyWorldTransform", "unknown!!2");
        }
    }

    @Override
    public final void read(DataReader reader, int size) {
        // The superclass reads the matrix first, so the mode must follow it in the stream.
        super.read(reader, size);
        mode = TransformMode.fromValue(reader.readInt32());
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public final String toString() {
        return super.toString() + "|" + matrix.toShortString() + " mode: " + mode.name();
    }
}
