/*
 * Decodes and caches the bitmaps that slides draw: generated hatch patterns, raster pictures, and
 * WMF/EMF metafiles rendered through MFConverterImpl. Results go into two LRU caches weighted in
 * KiB. One is keyed by pattern and colours, the other by image key plus target size, where 0 by 0
 * marks a full-size decode. Every load looks in its cache first and decodes only on a miss; only
 * non-null results are stored, so a failed decode is tried again on the next call. measureBitmap
 * and getJPGResolution read sizes and densities without keeping any bitmap, and clean empties both
 * caches.
 */
package com.lanrobex.office.powerpoint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Debug;
import android.util.LruCache;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.mfconverter.MFConverterImpl;
import com.lanrobex.mfconverter.WMFDataImpl;
import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.PresetPatternFactory;
import com.lanrobex.office.powerpoint.model.IImageSource;
import com.lanrobex.office.powerpoint.model.objects.BlipResource;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.google.common.base.Preconditions;
import org.apache.poi.util.IOUtils;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class NImageLoader
{
	/**
	 * Generated hatch bitmaps, keyed by pattern and both colours.
	 */
	private ImageLruCache<PatternIdentify> patternCache;
	/**
	 * Raster and metafile bitmaps keyed by image key and requested size, so one picture can be
	 * cached at several sizes at once.
	 */
	private ImageLruCache<ImageIdentify> imageCache;

	@SuppressWarnings("deprecation")
	public NImageLoader()
	{
		// 20 * 1024 KiB gives patterns 20 MiB of pixel data, whatever the heap size.
		patternCache = new ImageLruCache<PatternIdentify>(20 * 1024);

		final long heapSize = Debug.getNativeHeapSize();
		// A quarter of the native heap, in KiB to match sizeOf. Example: a 64 MiB heap gives 65536
		// >> 2 = 16384 KiB.
		// A host that reports no native heap (0) still gets a 16 MiB cache, as LruCache needs one.
		final int cacheSize = Math.max((int) ((heapSize >> 10) >> 2), 16 * 1024);
		imageCache = new ImageLruCache<ImageIdentify>(cacheSize);

	}

	/**
	 * Empties both caches; later loads decode again from the files.
	 */
	public void clean()
	{
		patternCache.evictAll();
		imageCache.evictAll();
	}

	/**
	 * 加载一个 Pattern 。
	 * 
	 * @param pattern
	 *            指定的 pattern .
	 */
	@Nonnull
	public Bitmap loadPattern(@Nonnull PresetPattern pattern, int fgColor, int bgColor)
	{

		// The same pattern in a different colour pair gets its own key, so it is generated and
		// cached separately.
		PatternIdentify id = PatternIdentify.create(pattern, fgColor, bgColor);

		// 先从缓存取一下图片。
		Bitmap hatch = patternCache.get(id);
		if (hatch == null)
		{
			// 加载一个新的图片。
			hatch = PresetPatternFactory.create(pattern, fgColor, bgColor);
			patternCache.put(id, hatch);

		}
		return hatch;

	}

	/**
	 * Returns the picture at its stored size for a BlipResource source. It returns null for any
	 * other source, for a MIME type not listed below, or when decoding fails. The cache key uses
	 * width and height 0, which loadResizedBitmap never uses because it rejects sizes below 1, so
	 * full-size and resized entries for one key never collide.
	 */
	@CheckForNull
	public Bitmap loadUnResizedBitmap(GraphicsContext gc, IImageSource source, Key key)
	{
		if (BlipResource.class.isInstance(source))
		{
			final String strPath = ((BlipResource) source).getFile().getAbsolutePath();
			// 先从缓存取一下大小符合要求的图片。
			ImageIdentify identify = ImageIdentify.create(key, 0, 0);
			Bitmap bitmap = imageCache.get(identify);
			if (bitmap == null)
			{
				try
				{
					// 读取图片。
					switch (source.getMimeType())
					{
					case JPG:
					case PNG:
					case BMP:
					case GIF:
					case UNKNOW:
						// This is a full-size decode with default options; a null result from an
						// unreadable file is returned but not cached.
						bitmap = BitmapFactory.decodeFile(strPath);
						if (bitmap != null)
						{
							imageCache.put(identify, bitmap);
						}
						break;
					case WMF:
					case EMF:
						if (BlipResource.class.isInstance(source))
						{
							bitmap = loadMetaFileTypeImage(gc, strPath, 0, 0);
						}
						if (bitmap != null)
						{
							imageCache.put(identify, bitmap);
						}
						break;
					}
				}
				catch (OutOfMemoryError e)
				{
					// The error is swallowed after its stack trace is printed, and the method
					// returns whatever bitmap holds, normally null.
					e.printStackTrace();

				}
			}
			return bitmap;

		}
		return null;
	}

	/**
	 * Returns the picture at exactly width by height, or null when either size is below 1, when a
	 * source is not a BlipResource, or when decoding fails. Raster images are first decoded
	 * subsampled by useBitmapFactory and then stretched, while metafiles are rendered directly at
	 * the target size.
	 */
	@CheckForNull
	public Bitmap loadResizedBitmap(GraphicsContext gc, IImageSource source, Key key, int width, int height)
	{
		if(width < 1 || height < 1)
		{
			return null;
		}
		// 先从缓存取一下大小符合要求的图片。
		ImageIdentify identify = ImageIdentify.create(key, width, height);
		Bitmap bitmap = imageCache.get(identify);
		if (bitmap == null && width > 0 && height > 0)
		{
			try
			{
				// 读取图片。
				switch (source.getMimeType())
				{
				case JPG:
				case PNG:
				case BMP:
				case GIF:
				case UNKNOW:
					if (BlipResource.class.isInstance(source))
					{
						final String strPath = ((BlipResource) source).getFile().getAbsolutePath();
						bitmap = useBitmapFactory(strPath, width, height);
					}
					// 按照正确的大小显示。
					if (bitmap != null)
					{
						// Subsampling only gets near the target, so this unfiltered stretch sets
						// the exact size, and the source's aspect ratio is not kept.
						bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
						imageCache.put(identify, bitmap);
					}
					break;
				case WMF:
				case EMF:
					if (BlipResource.class.isInstance(source))
					{
						final String strPath = ((BlipResource) source).getFile().getAbsolutePath();
						bitmap = loadMetaFileTypeImage(gc, strPath, width, height);
					}
					if (bitmap != null)
					{
						imageCache.put(identify, bitmap);
					}
					break;
				}
			}
			catch (OutOfMemoryError e)
			{
				e.printStackTrace();

			}
		}
		return bitmap;
	}

	/**
	 * Decodes the file subsampled so that it stays larger than toWidth by toHeight where possible.
	 * A first pass reads only the bounds, and a size of 0 from that pass, as for a missing or
	 * undecodable file, gives null.
	 */
	@CheckForNull
	private Bitmap useBitmapFactory(String fileName, int toWidth, int toHeight)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, options);
		if (options.outHeight > 0 && options.outWidth > 0)
		{
			options.inJustDecodeBounds = false;
			options.inSampleSize = 2;
			while (options.outWidth / options.inSampleSize > toWidth && options.outHeight / options.inSampleSize > toHeight)
			{
				options.inSampleSize++;
			}
			// For example, a 2000 by 1000 image with a 300 by 200 target raises the factor from 2
			// to 5, stopping there because 1000 / 5 = 200 is no longer above 200. The factor then
			// steps back to 4, which decodes about 500 by 250. If the loop never runs, the factor
			// ends at 1, a full-size decode, and BitmapFactory rounds other values down to a power
			// of two.
			options.inSampleSize -= 1;
			return BitmapFactory.decodeFile(fileName, options);
		}
		return null;
	}

	/**
	 * Fills an Options object with the picture's size, without keeping any pixels. Metafiles take
	 * outWidth and outHeight from the converter's bounding rectangle and give null on IOException;
	 * all other types get a bounds-only decode of the file with inDensity set to 96.
	 */
	@CheckForNull
	public BitmapFactory.Options measureBitmap(IImageSource source)
	{
		// 读取图片的大小。
		switch (source.getMimeType())
		{
		case WMF:
		case EMF:
			// 针对 emf 或者 wmf 的特殊处理。
			InputStream stream = null;
			try
			{

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;

				stream = source.getStream();
				MFConverterImpl mfConvertor = new MFConverterImpl(stream);
				Rect size = mfConvertor.getSize();
				// Sizes are edge differences; for example, left 100 and right 1100 give a width of
				// 1000.
				options.outWidth = size.right - size.left;
				options.outHeight = size.bottom - size.top;
				return options;
			}
			catch (IOException e1)
			{
				return null;
			}
			finally
			{
				// Runs on both the return path and the IOException path, so the stream is closed
				// either way.
				IOUtils.closeQuietly(stream);
			}
		default:
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			options.inDensity = 96;

			BitmapFactory.decodeFile(((BlipResource) source).getFile().getAbsolutePath(), options);
			return options;
		}
	}

	/**
	 * Returns the JPEG's horizontal and vertical pixel density from its JFIF header as {x, y}. A
	 * JPEG without JFIF gives {72, 72}. Other types, read errors, and a zero or truncated density
	 * give {96, 96}.
	 */
	public int[] getJPGResolution(IImageSource source)
	{
		switch (source.getMimeType())
		{
		case JPG:
			try
			{
				InputStream inputStream = source.getStream();

				// Skips the start-of-image marker, the APP0 marker and its two-byte length, so the
				// next four bytes are the JFIF identifier.
				inputStream.skip(6);
				if (inputStream.read() == 'J' && inputStream.read() == 'F' && inputStream.read() == 'I' && inputStream.read() == 'F')
				{
					// Skips the identifier's zero terminator, the two version bytes and the
					// density-units byte, which leaves the stream at Xdensity.
					inputStream.skip(4);
				}
				else
				{
					inputStream.close();
					return new int[]
					{ 72, 72 };
				}
				// 宽度。
				int xd = inputStream.read();
				// Each density is a big-endian 16-bit value; for example, bytes 0x01 0x2C give
				// 300.
				xd = xd << 8;
				xd |= inputStream.read();
				// 高度。
				int yd = inputStream.read();
				yd = yd << 8;
				yd |= inputStream.read();

				inputStream.close();

				// A density of 0, or a negative value from reading past the end of the stream,
				// fails here, and the exception falls through to {96, 96}.
				Preconditions.checkState(xd > 0);
				Preconditions.checkState(yd > 0);
				return new int[]
				{ xd, yd };
			}
			catch (Exception e)
			{
				// Fall back to the default resolution.
			}
		}
		return new int[]
		{ 96, 96 };
	}

	/**
	 * Key for imageCache made of the image key and the requested size. equals and hashCode compare
	 * the sizes by float bits, and 0 by 0 marks a full-size decode.
	 */
	private static class ImageIdentify
	{
		Key key;
		float width;
		float height;

		private static ImageIdentify create(Key key, float width, float height)
		{
			ImageIdentify identify = new ImageIdentify();
			identify.key = key;
			identify.width = width;
			identify.height = height;
			return identify;
		}

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + Float.floatToIntBits(height);
			result = prime * result + ((key == null) ? 0 : key.hashCode());
			result = prime * result + Float.floatToIntBits(width);
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ImageIdentify other = (ImageIdentify) obj;
			if (Float.floatToIntBits(height) != Float.floatToIntBits(other.height))
				return false;
			if (key == null)
			{
				if (other.key != null)
					return false;
			}
			else if (!key.equals(other.key))
				return false;
			if (Float.floatToIntBits(width) != Float.floatToIntBits(other.width))
				return false;
			return true;
		}
		
		
	}

	/**
	 * Key for patternCache made of the pattern's ordinal and both colour values.
	 */
	private static class PatternIdentify
	{
		private int patternIndex;
		private int fg;
		private int bg;

		private static PatternIdentify create(PresetPattern pattern, int fg, int bg)
		{
			return new PatternIdentify(pattern, fg, bg);
		}

		private PatternIdentify(PresetPattern pattern, int fg, int bg)
		{
			super();
			this.patternIndex = pattern.ordinal();
			this.fg = fg;
			this.bg = bg;
		}

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + bg;
			result = prime * result + fg;
			result = prime * result + patternIndex;
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			PatternIdentify other = (PatternIdentify) obj;
			if (bg != other.bg)
				return false;
			if (fg != other.fg)
				return false;
			if (patternIndex != other.patternIndex)
				return false;
			return true;
		}

	}

	/**
	 * Weighs each bitmap in KiB, so every maxSize passed in is in KiB. For example, a 1000 by 500
	 * ARGB_8888 bitmap with 4000 row bytes weighs 4000 * 500 / 1024 = 1953. Integer division makes
	 * a bitmap under 1 KiB weigh 0.
	 */
	private static class ImageLruCache<K> extends LruCache<K, Bitmap>
	{

		public ImageLruCache(int maxSize)
		{
			super(maxSize);
		}

		@Override
		protected int sizeOf(K key, Bitmap bitmap)
		{
			return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
		}
	}

	/**
	 * Renders a WMF or EMF file at width by height through MFConverterImpl, using the vertical
	 * screen DPI from the graphics context. Any exception is logged and gives null, and the stream
	 * is closed in both cases.
	 */
	private Bitmap loadMetaFileTypeImage(GraphicsContext gc, String fileName, int width, int height)
	{
		Bitmap bitmap = null;
		FileInputStream inputStream = null;
		try
		{
			inputStream = new FileInputStream(new File(fileName));
			BitmapFactory.Options options = new BitmapFactory.Options();
			MFConverterImpl mfConvertor = new MFConverterImpl(inputStream);
			bitmap = mfConvertor.getBitmap(width, height, new WMFDataImpl(options, gc.getScreenYDPI()));

		}
		catch (Exception e)
		{
			DebugConfig.postAndLogError(null, e);
		}
		finally
		{
			IOUtils.closeQuietly(inputStream);
		}
		return bitmap;
	}
}
