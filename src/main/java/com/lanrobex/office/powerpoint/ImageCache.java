/*
 * Decodes picture files into Android Bitmaps and caches them in a WeakHashMap keyed by CacheKey.
 * getBitmap keeps one full-size entry per record key, marked by width and height 0, while
 * getScaledBitmap keeps one entry per requested size. EMF and WMF data go through
 * MetafileRenderer, other formats through BitmapFactory. Only non-null results are stored, and an
 * OutOfMemoryError during decoding is caught and yields null.
 */
package com.lanrobex.office.powerpoint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.model.FormatProvider;
import com.lanrobex.office.powerpoint.picture.PictureFile;
import com.lanrobex.wmf.DecodeOptions;
import com.lanrobex.wmf.MetafileRenderer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

public final class ImageCache {

    private Map cache;

    public ImageCache() {
        // Weak keys keep an entry only while its CacheKey is strongly held elsewhere, so a lookup
        // can miss and lead to a new decode.
        cache = new WeakHashMap();
    }

    /**
     * Renders the metafile at the given size; a missing file gives null, and the stream is closed
     * in every case.
     */
    private static Bitmap decodeImage(String absolutePath, int width, int height) {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(new File(absolutePath));
            Options options = new BitmapFactory.Options();
            MetafileRenderer renderer = new MetafileRenderer(stream);
            return renderer.render(width, height, new DecodeOptions(options));
        } catch (FileNotFoundException e) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    public final Bitmap getBitmap(final FormatProvider provider, final Key key) {
        // Only PictureFile providers have a file to read; any other provider gets null without a
        // cache lookup.
        if (PictureFile.class.isInstance(provider)) {
            CacheKey cacheKey = new CacheKey();
            cacheKey.recordKey = key;
            PictureFile pica = (PictureFile) provider;
            String absolutePath = pica.getFile().getAbsolutePath();
            // Sizes 0 mark the unscaled entry, kept apart from scaled entries keyed by width and
            // height.
            cacheKey.width = 0;
            cacheKey.height = 0;
            Bitmap bitmap = (Bitmap) cache.get(cacheKey);
            if (bitmap == null) {
                try {
                    switch (provider.getFormat()) {
                        case EMF:
                        case WMF:
                            if (PictureFile.class.isInstance(provider)) {
                                bitmap = decodeImage(absolutePath, 0, 0);
                                if (bitmap != null) {
                                    cache.put(cacheKey, bitmap);
                                }
                            }
                            break;
                        case BMP:
                        case GIF:
                        case JPG:
                        case PNG:
                        case UNKNOW:
                            // UNKNOW is tried as a raster file too; decodeFile returns null when
                            // it cannot read the data, and nothing is cached then.
                            bitmap = BitmapFactory.decodeFile(absolutePath);
                            if (bitmap != null) {
                                cache.put(cacheKey, bitmap);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            return bitmap;
        }
        return null;
    }

    public final Bitmap getScaledBitmap(final FormatProvider provider, final Key recordKey, int width, int height) {
        CacheKey cacheKey = new CacheKey();

        cacheKey.recordKey = recordKey;
        cacheKey.width = width;
        cacheKey.height = height;
        // The cache is checked before the provider type or the size, so a hit is returned even for
        // a non-PictureFile provider.
        Bitmap bitmap = (Bitmap) cache.get(cacheKey);
        if (bitmap == null) {
            // A width or height of zero or less skips decoding and returns null unless cached;
            // formats not listed also end with null.
            if (width > 0 && height > 0) {
                try {
                    switch (provider.getFormat()) {
                        case EMF:
                        case WMF:
                            if (PictureFile.class.isInstance(provider)) {
                                PictureFile pica = (PictureFile) provider;
                                String absolutePath = pica.getFile().getAbsolutePath();
                                bitmap = decodeImage(absolutePath, width, height);
                                if (bitmap != null) {
                                    cache.put(cacheKey, bitmap);
                                }
                            }
                            break;
                        case BMP:
                        case GIF:
                        case JPG:
                        case PNG:
                        case UNKNOW:
                            if (PictureFile.class.isInstance(provider)) {
                                PictureFile pica = (PictureFile) provider;
                                String absolutePath = pica.getFile().getAbsolutePath();
                                Options opt = new Options();
                                // The first pass reads only the image bounds; unreadable files
                                // leave them non-positive, and null is returned.
                                opt.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(absolutePath, opt);
                                if (opt.outHeight > 0 && opt.outWidth > 0) {
                                    opt.inJustDecodeBounds = false;
                                    // Finds the first sample size from 2 upward at which either
                                    // side shrinks to the target or below, then steps back one so
                                    // the decode is no smaller than needed. For 1000x800 to
                                    // 200x150, size 5 gives width 200, so 4 is used (250x200);
                                    // 300x200 to 200x150 stops at 2 and decodes at 1.
                                    opt.inSampleSize = 2;
                                    while (opt.outWidth / opt.inSampleSize > width
                                            && opt.outHeight / opt.inSampleSize > height) {
                                        opt.inSampleSize++;
                                    }
                                    opt.inSampleSize--;
                                    bitmap = BitmapFactory.decodeFile(absolutePath, opt);
                                    if (bitmap != null) {
                                        // Stretched to exactly width by height without filtering,
                                        // whatever the source aspect ratio.
                                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                                        cache.put(cacheKey, bitmap);
                                    }
                                }
                            }
                            break;
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public final void clear() {
        cache.clear();
    }
}
