/*
 * Loads bitmaps for picture shapes and keeps them in a weak-keyed map so that repeated loads reuse
 * decoded results. Raster formats are decoded with BitmapFactory; WMF and EMF are rendered through
 * MetafileReader. Entries are keyed by shape key plus target size. The unscaled load uses 0×0, so
 * the unscaled bitmap and each scaled size are separate entries. readImageBounds reports an
 * image's size without decoding its pixels.
 */
package com.lanrobex.office.powerpoint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Rect;

import com.lanrobex.metafile.MetafileReader;
import com.lanrobex.metafile.RenderConfig;
import com.lanrobex.office.powerpoint.model.ImageSource;
import com.lanrobex.office.powerpoint.fonts.ImageFile;
import com.lanrobex.office.powerpoint.util.Key;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

public final class BitmapCache {
	/**
	 * A WeakHashMap lets the garbage collector drop entries whose keys are no longer reachable; a
	 * later load then decodes again.
	 */
	private Map bitmapCache = new WeakHashMap(); // 位图资源单元 BitmapKey <-> Bitmap

	/**
	 * Clear bitmap cache.
	 * 
	 */
	public final void clearCache() {
		bitmapCache.clear();
	}

	/**
	 * Load picture bitmap.
	 * 
	 * @param image
	 *            ImageFile object
	 * @param key
	 *            cache key
	 * @return Bitmap instance, Bitmap not been scaled.
	 */
	public final Bitmap loadBitmap(ImageSource image, Key key) {
		// Only an ImageFile has a file path; any other source yields null and caches nothing.
		if (!ImageFile.class.isInstance(image))
			return null;

		String fileName = ((ImageFile) image).getFile().getAbsolutePath();
		BitmapKey bitmapKey = new BitmapKey();
		bitmapKey.shape = key;
		// A size of 0×0 marks the unscaled entry; loadScaledBitmap called with 0, 0 finds this
		// same entry.
		bitmapKey.width = 0;
		bitmapKey.height = 0;
		Bitmap bitmap = (Bitmap) bitmapCache.get(bitmapKey);

		if (bitmap == null) {
			try {
				switch (image.getFormat()) {
				case JPG:
				case PNG:
				case GIF:
				case BMP:
				case UNKNOW:
					/* 加载原图 */
					bitmap = BitmapFactory.decodeFile(fileName);
					if (bitmap != null)
						bitmapCache.put(bitmapKey, bitmap);
					break;
				case WMF:
				case EMF:
					// 渲染图元文件
					if (ImageFile.class.isInstance(image)) {
						bitmap = renderWmf(fileName, 0, 0);
					}
					if (bitmap != null)
						bitmapCache.put(bitmapKey, bitmap);
					break;
				default:
					break;
				}
			} catch (OutOfMemoryError buffer) {
				buffer.printStackTrace();
			}
		}

		return bitmap;
	}

	/**
	 * Load scaled picture bitmap.
	 * 
	 * @param image
	 *            ImageFile object
	 * @param key
	 *            cache key
	 * @return Bitmap instance, Bitmap has been scaled.
	 */
	public final Bitmap loadScaledBitmap(ImageSource image, Key key, int widthPx, int heightPx) {
		BitmapKey bitmapKey = new BitmapKey();
		bitmapKey.shape = key;
		bitmapKey.width = widthPx;
		bitmapKey.height = heightPx;
		Bitmap bitmap = (Bitmap) bitmapCache.get(bitmapKey);

		// With a width or height at or below zero, only a cache lookup is done.
		if (bitmap == null && widthPx > 0 && heightPx > 0) {
			try {
				switch (image.getFormat()) {
				case JPG:
				case PNG:
				case GIF:
				case BMP:
				case UNKNOW:
					if (ImageFile.class.isInstance(image)) {
						String fileName = ((ImageFile) image).getFile().getAbsolutePath();

						Options options = new Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(fileName, options);
						if (options.outHeight > 0 && options.outWidth > 0) {
							options.inJustDecodeBounds = false;
							// The loop grows the sample size while both sampled sides still exceed
							// the target, then steps back one. For a 1000×800 image and a 200×150
							// target it stops at 5 and decodes with 4, about 250×200. For 300×200
							// it stops at once and decodes with 1.
							options.inSampleSize = 2;
							while (options.outWidth / options.inSampleSize > widthPx && options.outHeight / options.inSampleSize > heightPx)
								options.inSampleSize++;
							options.inSampleSize--;
							bitmap = BitmapFactory.decodeFile(fileName, options);
						}

					}

					/* 加载缩放图 */
					if (bitmap != null) {
						// Scales to exactly widthPx × heightPx; only this scaled result is cached.
						bitmap = Bitmap.createScaledBitmap(bitmap, widthPx, heightPx, false);
						bitmapCache.put(bitmapKey, bitmap);
					}
					break;
				case WMF:
				case EMF:
					// 渲染图元文件
					if (ImageFile.class.isInstance(image)) {
						ImageFile v = (ImageFile) image;
						bitmap = renderWmf(v.getFile().getAbsolutePath(), widthPx, heightPx);
						if (bitmap != null) {
							bitmapCache.put(bitmapKey, bitmap);
						}
					}
					break;
				default:
					break;
				}
			} catch (OutOfMemoryError ex) {
				ex.printStackTrace();
			}
		}

		return bitmap;
	}

	/**
	 * Obtain the bounds of picture.
	 * 
	 * @param image
	 *            ImageFile object
	 */
	public static Options readImageBounds(ImageSource image) {
		switch (image.getFormat()) {
		case JPG:
		case PNG:
		case GIF:
		case BMP:
		case UNKNOW:
			// Decodes only the header; callers read outWidth and outHeight.
			Options options = new Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(((ImageFile) image).getFile().getAbsolutePath(), options);
			return options;
		case WMF:
		case EMF:
			try {
				options = new Options();
				options.inJustDecodeBounds = true;
				InputStream stream = image.openStream();
				try {
					MetafileReader reader = new MetafileReader(stream);
					Rect rect = reader.getBounds();
					// The metafile's bounds give the size. For example, a rect from left 10 to
					// right 110 yields outWidth 100.
					options.outWidth = rect.right - rect.left;
					options.outHeight = rect.bottom - rect.top;
					return options;
				} finally {
					try {
						stream.close();
					} catch (IOException closeEx) {
					}
				}
			} catch (IOException ex) {
			}
			break;
		default:
			break;
		}

		// Reached on an IOException while reading a metafile, or for any other format.
		return null;
	}

	/**
	 * Returns null if the file cannot be opened. The stream is closed in finally, and close errors
	 * are ignored.
	 */
	private static Bitmap renderWmf(String fileName, int pixelWidth, int pixelHeight) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(new File(fileName));
		} catch (FileNotFoundException ex) {
			return null;
		}

		Options options = new Options();
		try {
			return new MetafileReader(in).render(pixelWidth, pixelHeight, new RenderConfig(options));
		} finally {
			try {
				in.close();
			} catch (IOException ex) {
			}
		}
	}
}
