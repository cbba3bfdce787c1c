/*
 * Replaces the renderer's clip with a region read from the record, combined by the region
 * operation read alongside it. apply turns the region into a path and hands it to the inherited
 * clip step.
 */
package com.lanrobex.wmf.records.ops;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.wmf.records.objects.RegionData;
import com.lanrobex.shape.ClipShape;
import com.lanrobex.render.Renderer;

public final class ExtSelectClipRgnRecord extends ClipShape {
    private RegionData region;

    @Override
    public final void apply(Renderer renderer) {
        // Without a region or its bounds nothing happens, and the current clip stays as it is.
        if (region != null && region.getBounds() != null) {
            final Path clipPath = new Path();
            // Winding fill with every rectangle added clockwise keeps overlaps filled, so the path
            // covers the union of all rectangles and the bounds.
            clipPath.setFillType(Path.FillType.WINDING);
            for (Rect r : region.getRects()) {
                if (r != null) {
                    clipPath.addRect(r.left, r.top, r.right, r.bottom, Path.Direction.CW);
                }
            }
            clipPath.addRect(region.getBounds().left, region.getBounds().top, region.getBounds().right, region.getBounds().bottom, Path.Direction.CW);
            // The earlier clip is discarded before the new path is applied.
            renderer.resetClip();
            clip(renderer, clipPath);
        }
    }

    @Override
    public final void read(DataReader reader, int size) {
        final int rgnDataLen = reader.readInt32();
        // The region operation is read even when no region data follows.
        regionOp = toRegionOp(reader.readInt32());

        // A data length of 8 or less reads nothing more and leaves region null.
        if (rgnDataLen > 8) {
            region = new RegionData(reader);
        } else {
            region = null;
        }
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public final String toString() {
        if (region == null) {
            return super.toString();
        }

        final StringBuilder builder = new StringBuilder(super.toString());

        if (region != null && region.getBounds() != null) {
            builder.append(" bounds: ").append(region.getBounds().toShortString()).append(" rects: ");
        }

        if (region.getRects() != null) {

            for (Rect r : region.getRects()) {
                builder.append(" r: ").append(r.toShortString()).append(";");
            }
        }

        return builder.toString();
    }

    public ExtSelectClipRgnRecord() {
        super(75, Region.Op.UNION);
    }
}
