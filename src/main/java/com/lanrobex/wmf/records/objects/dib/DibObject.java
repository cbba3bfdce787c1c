package com.lanrobex.wmf.records.objects.dib;

import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.io.reader.DataReader;

/**
 * Device-independent bitmap (DIB) object
 */
public abstract class DibObject {
    /**
     * Size and dimension of the bitmap
     */
    private Point size;

    /**
     * The viewport of the bitmap in the playback canvas.
     */
    private Rect viewport;

    /**
     * Optional name
     */
    private String name;

    /**
     * The pixel data of the bitmap.
     */
    private byte[] pixelData;

    private int usage;

    /**
     * The compression algorithm of the bitmap
     */
    private int compression;

    /**
     * The color palette of the bitmap.
     */
    private int[] palette;
    private int format;
    /**
     * The sum of all palette entries
     */
    private int colorCount;

    // -------------------------------------------------

    /**
     * Gets the bytes per entry.
     *
     * @return The bytes per entry
     */
    protected abstract int bytesPerEntry();

    /**
     * Gets the compression algorithm of the bitmap
     *
     * @return The compression algorithm
     */
    public final int getCompression() {
        return compression;
    }

    /**
     * Gets the size of the bitmap.
     *
     * @return The size of the bitmap
     */
    public final Point getSize() {
        return size;
    }

    /**
     * The viewport of the bitmap in the playback canvas.
     *
     * @return The viewport
     */
    public final Rect getViewport() {
        return viewport;
    }

    /**
     * Gets the name of the bitmap (optional)
     *
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the pixel data of the bitmap.
     *
     * @return The pixel data
     */
    public final byte[] getPixelData() {
        return pixelData;
    }

    /**
     * Gets the sum of all palette entries.
     *
     * @return The sum of the palette entries
     */
    public final int getColorCount() {
        return colorCount;
    }

    /**
     * Gets the color palette of the bitmap.
     *
     * @return The color palette
     */
    public final int[] getPalette() {
        return palette;
    }

    /**
     * Gets whether the bitmap is dirty.
     *
     * @return Whether dirty
     */
    public final boolean isDirty() {
        return dirty;
    }

    /**
     * Marks this bitmap as dirty.
     */
    public final void markDirty() {
        dirty = true;
    }

    /**
     * Sets the compression algorithm of the bitmap
     *
     * @param compression The compression algorithm
     */
    public final void setCompression(int compression) {
        this.compression = compression;
    }

    /**
     * Sets the size of the bitmap.
     *
     * @param size The size of the bitmap
     */
    public final void setSize(Point size) {
        this.size = size;
    }

    /**
     * Sets the viewport of the bitmap in the playback canvas.
     *
     * @param viewport The viewport
     */
    public final void setViewport(Rect viewport) {
        this.viewport = viewport;
    }

    /**
     * Sets the name of the bitmap (optional)
     *
     * @param name The name
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the pixel data of the bitmap.
     *
     * @param pixelData The pixel data
     */
    public final void setPixelData(byte[] pixelData) {
        this.pixelData = pixelData;
    }

    /**
     * Sets the color palette of the bitmap.
     *
     * @param palette The color palette
     */
    public final void setPalette(int[] palette) {
        this.palette = palette;
    }

    /**
     * Whether the bitmap is dirty
     */
    private boolean dirty = false;

    private Rect clipBounds = null;

    /**
     * Scaling factor
     */
    private float scale = 1;

    /**
     * Creates a new DIB object.
     */
    public DibObject() {
    }

    /**
     * Reads the object from the given stream.
     *
     * @param reader The data reader to use
     */
    public final void read(DataReader reader) {
        size = reader.readTrackedPoint();

        int colors = reader.readInt32();

        format = reader.readInt32();

        compression = reader.readInt32();

        clipBounds = reader.readRectInt32();

        // -----------------------------------------------

        usage = reader.readInt32();

        pixelData = reader.readByteArray(colors * bytesPerEntry());

        // skip padding up to the next 4-byte boundary
        if ((colors * bytesPerEntry()) % 4 != 0) {
            for (int i = 0; i < (4 - ((colors * bytesPerEntry()) % 4)); i++) {
                reader.readByte();
            }
        }

        palette = new int[colors];
        colorCount = 0;
        for (int i = 0; i < colors; i++) {
            palette[i] = reader.readInt32();

            colorCount += palette[i];
        }
    }

}
