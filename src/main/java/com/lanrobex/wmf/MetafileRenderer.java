/*
 * Renders an EMF or WMF stream into an Android Bitmap in two stages. The constructor sniffs the
 * first four bytes to pick an EmfReader or MetafileReader, then reads the header. render, which
 * relies on that construction, sizes a bitmap from its arguments or that header and builds an
 * EmfRenderer or WmfRenderer configured from the header. It then reads records from the shared
 * reader into the records list and finally replays each record onto the renderer.
 */
package com.lanrobex.wmf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.lanrobex.wmf.emf.EmfReader;
import com.lanrobex.wmf.emf.EmfRenderer;
import com.lanrobex.wmf.options.RenderOptions;
import com.lanrobex.render.EofRecord;
import com.lanrobex.render.Header;
import com.lanrobex.render.Record;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.wmf.render.StreamReader;
import com.lanrobex.metafile.emf.MetafileReader;
import com.lanrobex.metafile.emf.WmfRenderer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Renders EMF or WMF data into a bitmap.
 */
public final class MetafileRenderer {
    protected ArrayList records;
    protected RenderOptions options;
    protected StreamReader reader;
    protected RenderTarget renderer;

    Header header;
    private boolean isEmf;
    private boolean hasPlaceableHeader;


    /**
     * Create metafile renderer from stream data.
     * @param streamdata - source data stream
     */
    public MetafileRenderer(InputStream streamdata) {
        records = new ArrayList();
        header = null;
        hasPlaceableHeader = false;

        if (streamdata == null) {
            throw new IllegalArgumentException();
        }

        InputStream bufferedStream = new BufferedInputStream(streamdata, 8192);
        try {
            // Check EMF or WMF file type by its magic code
            long m1 = bufferedStream.read();
            long m2 = bufferedStream.read();
            long m3 = bufferedStream.read();
            long m4 = bufferedStream.read();

            // Only this signature selects the MetafileReader and WmfRenderer path; the other two
            // both select EMF, and only 01 00 09 00 also sets hasPlaceableHeader.
            if (m1 == 0x01 && m2 == 0x00 && m3 == 0x00 && m4 == 0x00) {
                isEmf = false;
            }
            else if (m1 == 0xd7 && m2 == 0xcd && m3 == 0xc6 && m4 == 0x9a) {
                // placeable header
                isEmf = true;
            }
            else if (m1 == 0x01 && m2 == 0x00 && m3 == 0x09 && m4 == 0x00) {
                isEmf = true;
                hasPlaceableHeader = true;
            }
            else {
                // Thrown outside the IOException catch, so it reaches the caller unwrapped.
                throw new IllegalArgumentException("File not EMF or WMF!");
            }

            if (isEmf) {
                reader = new EmfReader(bufferedStream);
                ((EmfReader)reader).setPlaceableHeader(hasPlaceableHeader);
            } else {
                reader = new MetafileReader(bufferedStream);
            }

            header = reader.readHeader();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read from stream", e);
        }
    }

    /**
     * Returns Android bitmap container config, taken from the render options.
     * @return - Bitmap container config
     */
    private Bitmap.Config getConfig() {
        if (options == null)
            return Bitmap.Config.ARGB_4444;
        return options.getConfig();
    }

    private Rect getBounds() {
        return header.getBounds();
    }

    /**
     * Render EMF or WMF to bitmap, using renderer object
     *
     * @param width  - bitmap width
     * @param height - bitmap height
     * @param o      - render options, may be null
     * @return - bitmap object
     */
    public final Bitmap render(int width, int height, RenderOptions o) {
        Bitmap b = null;
        try {
            this.options = o;
            // make bitmap for rendering
            boolean emptySizes = (width <= 0 || height <= 0) ? true : false;
            b = (emptySizes) ?
                    Bitmap.createBitmap(getBounds().width(), getBounds().height(), getConfig()) :
                    Bitmap.createBitmap(width, height, getConfig());
            long start = System.currentTimeMillis();
            // Make renderer instance
            if (!isEmf) {
                renderer = new WmfRenderer(reader, options);
            } else {
                renderer = new EmfRenderer(reader, options);
            }
            // Header gives no usable width
            if (header.getBounds().width() <= 0)
                renderer.enableCustomBounds();

            // The renderer gets bounds, raster mode and target bitmap before any record is
            // replayed into it.
            renderer.setBounds(header.getBounds());
            renderer.setRasterMode(header.getRasterMode());
            renderer.setBitmap(b);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read from stream", e);
        }

        try {
            // The first record is read before the loop and each later one at its end; a null
            // result stops reading without being stored.
            Record record = reader.readRecord();
            int i = 0;
            while (true) {
                // The EofRecord itself is stored before the loop breaks, so it is replayed too.
                records.add(record);
                if (record instanceof EofRecord)
                    break;
                // check for cancellation every 30 records
                if (i % 30 == 0) {
                    if (o != null && o.isCancelled())
                        break;
                }
                i++;
                record = reader.readRecord();
                if (record == null)
                    break;
            }

            // Reading and replaying are separate passes: every stored record, including those read
            // before a cancellation, is rendered in read order. The list lives on the instance and
            // render does not clear it.
            for (Record r : (ArrayList<Record>) records) {
                long ct = System.currentTimeMillis();
                r.render(renderer);
            }
        } catch (IOException e) {
            // An IOException here ends reading or replay early; the bitmap is still returned with
            // whatever was drawn.
            Log.e("MAIN", e.getMessage(), e);
        }
        long end = System.currentTimeMillis();
        return b;
    }
}
