package com.lanrobex.wmf.records.ops;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.lanrobex.graphics.bitmap.BitmapConverter;
import com.lanrobex.io.reader.DataReader;
import com.lanrobex.raster.ImageDecoder;
import com.lanrobex.raster.RasterOps;
import com.lanrobex.wmf.records.MetaRecord;
import com.lanrobex.wmf.records.constants.RasterOp;
import com.lanrobex.render.Renderer;

/**
 * Draws a device-independent bitmap with a raster operation.
 */
public final class BitBltRecord extends MetaRecord {

    private int rasterOperation;

    /**
     * Vertical coordinate of the upper-left corner of the source rectangle.
     */
    private int ySrc;

    /**
     * Horizontal coordinate of the upper-left corner of the source rectangle.
     */
    private int xSrc;

    /**
     * Height of the source and destination rectangles.
     */
    private int height;

    /**
     * Width of the source and destination rectangles.
     */
    private int width;

    /**
     * Y-coordinate of the upper-left corner of the destination rectangle.
     */
    private int yDest;

    /**
     * X-coordinate of the upper-left corner of the destination rectangle.
     */
    private int xDest;

    protected int colorUsage;

    protected int transparency;

    private int dataOffset;

    private Matrix matrix;

    private RasterOp rasterOp;

    private int dataSize;

    private Bitmap bitmap;

    @Override
    public final void apply(final Renderer renderer) {
        try {
            new RasterOps();
            RasterOps.blit(bitmap, renderer.getBitmap(), renderer.getCanvas(), renderer.getPaint(),
                    xSrc,
                    ySrc,
                    width,
                    height,
                    xDest,
                    yDest,
                    width,
                    height,
                    rasterOp);

        } catch (Exception e) {
            // drawing failures are ignored
        }
    }

    public BitBltRecord() {
        super(76);
    }

    @Override
    public final void read(DataReader reader, int size) {

        reader.readRectInt32();
        xDest = reader.readRawInt32();
        yDest = reader.readRawInt32();
        width = reader.readRawInt32();
        height = reader.readRawInt32();

        rasterOp = RasterOp.fromValue(reader.readInt32());
        xSrc = reader.readRawInt32();
        ySrc = reader.readRawInt32();
        matrix = reader.readMatrix();

        colorUsage = reader.readColor();
        transparency = reader.readInt32();
        final int headerOffset = reader.readInt32();
        dataOffset = reader.readInt32();
        final int headerSize = reader.readInt32();
        dataSize = reader.readInt32();


        bitmap = BitmapConverter.toBitmap(ImageDecoder.decode(reader, headerOffset, dataOffset, headerSize, dataSize, 100));

        if (bitmap == null && rasterOp != RasterOp.PATINVERT && rasterOp != RasterOp.PATCOPY && rasterOp != RasterOp.D) {
            Log.e("IMAGE", "IMAGE IS NULL! rop3: " + rasterOp.name());
        }
    }

    @Override
    public final String toString() {
        return super.toString() + String.format("\nbitmap len: %1$d, x: %2$d, y: %3$d, width: %4$d, height: %5$d, xSrc: %6$d, ySrc: %7$d, rop: %8$s, matrix: %9$s",
                (dataOffset + dataSize), xDest, yDest, width, height,
                xSrc, ySrc, rasterOp, matrix.toShortString());

    }
}
