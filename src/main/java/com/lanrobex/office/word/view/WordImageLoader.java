/*
 * Turns document images into bitmaps, either on this thread or synchronously on the caller's.
 * Callers of loadBitmapAsync get a cached bitmap or the default placeholder right away while a
 * LoadingTask is queued; run() takes tasks oldest first, measures the image, picks a sample size,
 * decodes, caches the result and tells the ImageListener. Decoded drawables live in an LRU cache
 * sized from the native heap, and ones it evicts move to a weak map that getCache checks second.
 * Cache access is guarded by the loader's own monitor, and failures are counted per image id so
 * that images which keep failing are skipped. Fill-pattern bitmaps have a separate cache keyed by
 * pattern and both colours.
 */
package com.lanrobex.office.word.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.util.LruCache;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.mfconverter.MFConverterImpl;
import com.lanrobex.mfconverter.SimpleUserDataImpl;
import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.PresetPatternFactory;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.docmodel.ImageSource;
import com.lanrobex.office.word.resource.ResourceCenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.PriorityBlockingQueue;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

/**
 * Tasks are only processed while run() executes on this thread; interrupting it ends the loop and
 * empties both image caches.
 */
public class WordImageLoader extends Thread {

	private static final boolean DEBUG = false;
	private static final String IMAGE_LOADER_NAME = "Image Loader.";
	/**
	 * run() skips an image once its count is above 5, while loadBitmap stops retrying once the
	 * count reaches 5.
	 */
	private static final int MAX_IMAGE_FAIL_TIMES = 5;

	public interface ImageListener {
		/**
		 * Called on the loader thread with the decoded bitmap's dimensions, which can be smaller
		 * than the source after sampling; never called for shapeId -1.
		 */
		void onImageChanged(int shapeId, int id, int width, int height);
	}

	/**
	 * Equality and hash use only imageId, so the queue's contains/remove find an earlier task for
	 * the same image whatever its shape or size; ordering uses only the enqueue time, so the queue
	 * hands out the oldest task first.
	 */
	@Immutable
	private static class LoadingTask implements Comparable<LoadingTask> {
		final int shapeId;
		final int imageId;
		final ImageSource imageSrc;
		final Rect requestSize;

		/**
		 * System.nanoTime() at enqueue time; only used for ordering.
		 */
		final long when;

		LoadingTask(int shapeId, int imageId, ImageSource imageSrc,
				Rect wantSize, long when) {
			this.shapeId = shapeId;
			this.imageId = imageId;
			this.imageSrc = imageSrc;
			this.requestSize = wantSize;

			this.when = when;
		}

		@Override
		public int hashCode() {
			return imageId;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof LoadingTask)) {
				return false;
			}
			LoadingTask another = (LoadingTask) obj;
			return this.imageId == another.imageId;
		}

		@Override
		public int compareTo(LoadingTask another) {
			if (this.when == another.when) {
				return 0;
			}
			return this.when < another.when ? -1 : 1;
		}
	}

	private static class ImageLruCache<K> extends LruCache<K, Bitmap> {

		public ImageLruCache(int maxSize) {
			super(maxSize);
		}

		@Override
		protected int sizeOf(K key, Bitmap value) {
			// Sizes are in KB to match the cache budget: a 1000x1000 ARGB_8888 bitmap has 4000 row
			// bytes, so 4000 * 1000 / 1024 = 3906. Integer division counts a bitmap under 1 KB as
			// 0.
			return value.getRowBytes() * value.getHeight() / 1024;
		}

	}

	/**
	 * LRU image cache.
	 */
	private class SizedLruCache extends LruCache<Integer, BitmapDrawable> {

		public SizedLruCache(int maxSize) {
			super(maxSize);
		}

		@Override
		protected int sizeOf(Integer key, BitmapDrawable value) {
			Bitmap b = value.getBitmap();
			return b.getRowBytes() * b.getHeight() / 1024;
		}

		/**
		 * Android's evictAll also reports entries as evicted, so every caller that empties
		 * imageCache must clear imageSoftCache afterwards, or the drawables survive in the weak
		 * map. An explicit remove or replacement is not moved.
		 */
		@Override
		protected void entryRemoved(boolean evicted, Integer key,
				BitmapDrawable oldValue, BitmapDrawable newValue) {
			super.entryRemoved(evicted, key, oldValue, newValue);
			if (evicted) {
				synchronized (WordImageLoader.this) {
					imageSoftCache.put(key, oldValue);
				}
			}
		}
	}

	private final ImageListener imageListener;
	/**
	 * LRU cache for images.
	 */
	public final LruCache<Integer, BitmapDrawable> imageCache;

	/**
	 * Weakly held images that lost their LRU slots.
	 */
	public final WeakHashMap<Integer, BitmapDrawable> imageSoftCache;

	private final BitmapDrawable defaultImage;
	private final Rect defaultImageSize;
	private final Drawable paragraphEndMark;
	private final Drawable formatRevisionMark;

	private final float ydpi;

	private final BlockingQueue<LoadingTask> pendingTasks;

	/**
	 * Image id to number of failed loads; an entry is removed when run() later decodes that image.
	 */
	private final ConcurrentMap<Integer, Integer> failedImageIds;

	/**
	 * Budget of 20 * 1024 KB, i.e. 20 MB of pattern bitmaps.
	 */
	private final ImageLruCache<PatternIdentify> patternCache;

	public WordImageLoader(@Nonnull Context context,
			@Nonnull ImageListener imageListener) {
		super(IMAGE_LOADER_NAME);
		// 1 + 4 gives priority 5, the same value as Thread.NORM_PRIORITY.
		setPriority(MIN_PRIORITY + 4); // See Thread.MIN_PRIORITY.
		this.ydpi = context.getResources().getDisplayMetrics().ydpi;
		this.imageListener = imageListener;

		{
			defaultImage = new BitmapDrawable(context.getResources(),
					ResourceCenter.getDefaultBitmap(context));
			defaultImageSize = new Rect(0, 0, defaultImage.getIntrinsicWidth(),
					defaultImage.getIntrinsicHeight());
			paragraphEndMark = ResourceCenter.getDrawable(context, 4);
			formatRevisionMark = ResourceCenter.getDrawable(context, 5);
		}

		{
			long nativeMemSize = Debug.getNativeHeapSize();
			// A 64 MB native heap is 67108864 bytes, which is 65536 KB after the first shift and
			// 16384 KB after the second.
			int maxCache = (int) (nativeMemSize >> 10 >> 2); // 1/4 in Kb.
			// a host that reports no native heap (0) still gets a small cache: LruCache refuses 0
			maxCache = Math.max(maxCache, 4 * 1024);
			DebugConfig.d("MaxMemory : " + nativeMemSize);
			imageCache = new SizedLruCache(maxCache);
			imageSoftCache = new WeakHashMap<Integer, BitmapDrawable>();
		}

		pendingTasks = new PriorityBlockingQueue<LoadingTask>();
		failedImageIds = new ConcurrentHashMap<Integer, Integer>();

		patternCache = new ImageLruCache<PatternIdentify>(20 * 1024);
	}

	/**
	 * Checks the LRU first, which also refreshes that entry's recency. A hit in the weak map is
	 * returned without being put back into the LRU. Callers must hold the loader monitor, as the
	 * synchronized modifier ensures here.
	 */
	private synchronized BitmapDrawable getCache(int id) {
		BitmapDrawable d = imageCache.get(id);
		if (d == null) {
			d = imageSoftCache.get(id);
		}
		return d;
	}

	/**
	 * evictAll pushes every entry into imageSoftCache through entryRemoved, so the weak map is
	 * cleared after it. A task already being decoded in run() is not stopped and can still put its
	 * result into the cache afterwards.
	 */
	public synchronized void reset() {
		pendingTasks.clear();

		imageCache.evictAll();
		imageSoftCache.clear();
		failedImageIds.clear();
		patternCache.evictAll();
	}

	@Override
	public void run() {
		try {
			while (true) {
				// Blocks until a task arrives; an interrupt here throws InterruptedException and
				// leaves the loop.
				LoadingTask t = pendingTasks.take();
				synchronized (this) {
					// Wakes a caller blocked in loadBitmapAsync's wait() for queue space.
					notify(); // Notify that we has one task less.
				}
				int imageId = t.imageId;
				int shapeId = t.shapeId;
				synchronized (this) {
					// loadBitmap or an earlier task may have cached this image since it was
					// queued.
					if (getCache(imageId) != null) {
						// Already loaded by other threads.
						continue;
					}
				}
				if (failedImageIds.containsKey(imageId)) {
					int failTimes = failedImageIds.get(imageId);
					if (failTimes > MAX_IMAGE_FAIL_TIMES) {
						// Skip images has failed too many times.
						continue;
					}
				}
				// Interruption is checked between the slow steps, so an interrupted loader quits
				// before it starts more decoding work.
				stopThreadIfNeeded();
				ImageSource imgSrc = t.imageSrc;
				Rect reqSize = t.requestSize;
				Rect size = new Rect();
				// On success size holds the real pixel size; otherwise the requested size stands
				// in, and a task with no usable request is dropped.
				boolean hasRealSize = getImageSize(imgSrc, size);
				if (!hasRealSize) {
					if (reqSize == null || reqSize.isEmpty()) {
						continue;
					}
					size = new Rect(reqSize);
				}
				stopThreadIfNeeded();
				Bitmap bmp = null;
				try {
					{
						BitmapFactory.Options options = new BitmapFactory.Options();
						int w = size.width();
						int h = size.height();
						int reqW = reqSize.width();
						int reqH = reqSize.height();
						options.inSampleSize = 1;
						// Samples by the smaller of the two rounded ratios. For a 2000x1000 image
						// requested at 500x400, hs = round(2.5) = 3 and ws = round(4.0) = 4, so
						// inSampleSize is 3.
						if (reqW > 0 && reqH > 0 && (w > reqW || h > reqH)) {
							int hs = Math.round((float) h / reqH);
							int ws = Math.round((float) w / reqW);
							options.inSampleSize = hs < ws ? hs : ws;
						}
						stopThreadIfNeeded();
						// Up to five attempts. After an OutOfMemoryError the weak cache is cleared
						// first, and only if it was already empty is the sample size raised by
						// one. If all five attempts run out of memory, bmp stays null and no
						// failure is counted, because only IOException increments the count.
						for (int retry = 0; retry < 5; ++retry) {
							try {
								bmp = loadBitmapPriv(imgSrc, size, options);
								Thread.yield();
								break;
							} catch (OutOfMemoryError oom) {
								boolean cacheEvicted = false;
								synchronized (this) {
									if (!imageSoftCache.isEmpty()) {
										imageSoftCache.clear();
										cacheEvicted = true;
									}
								}
								if (!cacheEvicted) {
									options.inSampleSize += 1;
								}
							}
							stopThreadIfNeeded();
						}
					}
				} catch (IOException e) {
					// putIfAbsent seeds the count at 0, so the first failure stores 1.
					failedImageIds.putIfAbsent(imageId, 0);
					int failTimes = failedImageIds.get(imageId) + 1;
					failedImageIds.put(imageId, failTimes);
				}
				stopThreadIfNeeded();
				if (bmp != null) {
					// A successful decode resets the failure count for this image.
					failedImageIds.remove(imageId);
					imageCache.put(imageId, new BitmapDrawable(bmp));
					if (imageListener != null && shapeId != -1) {
						imageListener.onImageChanged(shapeId, imageId,
								bmp.getWidth(), bmp.getHeight());
					}
				}
			}
		} catch (InterruptedException e) {
			// Quit.
			synchronized (this) {
				imageCache.evictAll();
				imageSoftCache.clear();
			}
		}
	}

	/**
	 * isInterrupted leaves the flag set, so later checks and blocking calls still see it.
	 */
	private void stopThreadIfNeeded() throws InterruptedException {
		if (!Thread.currentThread().isInterrupted()) {
			return;
		}
		throw new InterruptedException();
	}

	/**
	 * Stop all requests and clean up resources.
	 */
	@Override
	public void interrupt() {
		super.interrupt();
	}

	@Nonnull
	public Drawable getParagraphEndMark() {
		return paragraphEndMark;
	}

	@Nonnull
	public Drawable getFormatRevisionMark() {
		return formatRevisionMark;
	}

	public boolean getImageSize(ImageSource imgSrc, Rect outSize) {
		return getImageSize(imgSrc, outSize, defaultImageSize);
	}

	/**
	 * An empty outSize is first set to defaultSize (or an empty rect), so after a false return it
	 * holds that fallback. PICT or a missing MIME type gives false without reading the stream. EMF
	 * and WMF are measured by the metafile converter; other types decode bounds only, allocating
	 * no pixels.
	 */
	public static boolean getImageSize(ImageSource imgSrc, Rect outSize,
			Rect defaultSize) {
		if (outSize.isEmpty()) {
			outSize.set(defaultSize == null ? new Rect() : defaultSize);
		}
		if (imgSrc == null) {
			return false;
		}
		String contentType = imgSrc.getMimeType();
		if (contentType == null || contentType.equals("image/x-pict")) {
			return false;
		}

		InputStream stream = null;
		try {
			stream = imgSrc.getStream();
		} catch (IOException e) {
			return false;
		}
		if (stream == null) {
			return false;
		}
		BitmapFactory.Options boptions = new BitmapFactory.Options();
		boptions.inJustDecodeBounds = true;
		if (contentType.equals("image/x-emf")
				|| contentType.equals("image/x-wmf")) {
			try {
				MFConverterImpl mfConverter = new MFConverterImpl(stream);
				Rect psize = mfConverter.getSize();
				boptions.outWidth = psize.width();
				boptions.outHeight = psize.height();
			} catch (Exception e) {
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (Exception e) {
					}
				}
			}
		} else {
			BitmapFactory.decodeStream(stream, null, boptions);
			try {
				stream.close();
			} catch (Exception e) {
			}
		}
		int imageWidth = boptions.outWidth;
		int imageHeight = boptions.outHeight;
		// A stream BitmapFactory cannot read, or a converter that reported nothing, leaves
		// dimensions that are not positive; that counts as having no real size.
		if (imageWidth <= 0 || imageHeight <= 0) {
			return false;
		}
		outSize.set(0, 0, imageWidth, imageHeight);
		return true;
	}

	/**
	 * Hands the screen's vertical dpi to the converter and reports cancellation through the shared
	 * Options' mCancel, so cancelling decoding on those Options also stops a metafile render.
	 */
	private class WMFDataImpl extends SimpleUserDataImpl {

		BitmapFactory.Options mOptions;

		WMFDataImpl(BitmapFactory.Options options) {
			super(ydpi);
			mOptions = options;
		}

		@Override
		public boolean isCanceled() {
			return mOptions.mCancel;
		}

	}

	/**
	 * EMF, WMF and PICT are rendered by the converter at their own size or else hintSize, divided
	 * by the sample size: 1200x900 with inSampleSize 3 renders at 400x300. DIB data gets a BMP
	 * header added before decoding. OutOfMemoryError is rethrown unchanged so run() can retry, any
	 * other exception is wrapped in an IOException, and the stream is closed on every path.
	 */
	private Bitmap loadBitmapPriv(ImageSource imgSrc, Rect hintSize,
			BitmapFactory.Options options) throws IOException, OutOfMemoryError {
		Bitmap bmp = null;
		String contentType = imgSrc.getMimeType();
		InputStream stream = imgSrc.getStream();
		try {
			synchronized (stream) {
				if (contentType != null
						&& (contentType.equals("image/x-emf")
								|| contentType.equals("image/x-wmf") || contentType
									.equals("image/x-pict"))) {
					MFConverterImpl mfConverter = new MFConverterImpl(stream);
					Rect psize = mfConverter.getSize();
					if (psize.isEmpty()) {
						psize = hintSize;
					}
					if (psize.isEmpty()) {
						throw new IOException("no size information");
					}

					int imageWidth = psize.width();
					int imageHeight = psize.height();
					if (options.inSampleSize > 1) {
						imageWidth /= options.inSampleSize;
						imageHeight /= options.inSampleSize;
					}

					bmp = mfConverter.getBitmap(imageWidth, imageHeight,
							new WMFDataImpl(options));
				} else if ("image/dib".equals(contentType)) {
					byte[] temp = ShapeUtils.addBMPHeaderForDIB(stream);
					bmp = BitmapFactory.decodeByteArray(temp, 0, temp.length,
							options);
				} else {
					bmp = BitmapFactory.decodeStream(stream, null, options);
				}
				// A decoder that returns null without throwing is treated as a failed load, so the
				// failure counts apply to it.
				if (bmp == null) {
					throw new IOException("bitmap null");
				}
			}
		} catch (OutOfMemoryError e) {
			throw e;
		} catch (Exception e) {
			IOException ex = new IOException("unexpected exception");
			ex.initCause(e);
			throw ex;
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
		return bmp;
	}

	/**
	 * Returns the cached bitmap or else the default placeholder, and in that case queues a load
	 * when imgSrc is given. A queued task for the same image id is replaced by one with the newer
	 * timestamp, which moves the request to the back of the queue. If the caller is interrupted
	 * while waiting, nothing is queued and the interrupt flag is restored.
	 */
	public synchronized Bitmap loadBitmapAsync(int shapeId, int imageId,
			ImageSource imgSrc, Rect hintSize) {
		BitmapDrawable bd = getCache(imageId);
		if (bd != null) {
			return bd.getBitmap();
		}
		if (imgSrc != null) {
			LoadingTask t = new LoadingTask(shapeId, imageId, imgSrc, new Rect(
					hintSize), System.nanoTime());
			if (pendingTasks.contains(t)) {
				pendingTasks.remove(t); // Remove earlier one.
			}
			try {
				if (pendingTasks.remainingCapacity() <= 0) {
					// Wait for Loader's vacancy.
					wait();
				}
				pendingTasks.put(t);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return defaultImage.getBitmap();
	}

	/**
	 * Decodes on the caller's thread while holding the loader monitor, so getCache, reset and
	 * loadBitmapAsync block until it finishes. Any failure, thrown or null, sets the count
	 * straight to 5, so later loadBitmap calls skip this image, while run() would still make one
	 * more attempt before the count exceeds 5.
	 */
	public synchronized Bitmap loadBitmap(int imageId, ImageSource imgSrc,
			Rect hintSize, BitmapFactory.Options options) throws IOException, OutOfMemoryError {
		Bitmap bmp = null;
		BitmapDrawable bd = getCache(imageId);
		if (bd != null) {
			bmp = bd.getBitmap();
		}
		Integer times = failedImageIds.get(imageId);
		if (bmp == null && (times == null || times < MAX_IMAGE_FAIL_TIMES)) {
			try {
				bmp = loadBitmapPriv(imgSrc, hintSize, options);
				if (bmp != null) {
					imageCache.put(imageId, new BitmapDrawable(bmp));
				}
			} finally {
				if (bmp == null) {
					failedImageIds.put(imageId, 5);
				}
			}
		}
		return bmp;
	}

	/**
	 * A cache miss builds the bitmap through PresetPatternFactory and stores it; equal pattern and
	 * colour arguments return the same Bitmap instance.
	 */
	@Nonnull
	public Bitmap loadPattern(@Nonnull PresetPattern pattern,
			int foregroundColor, int backgroundColor) {
		PatternIdentify x = PatternIdentify.create(pattern, foregroundColor,
				backgroundColor);
		Bitmap patternBmp = patternCache.get(x);
		if (patternBmp == null) {
			patternBmp = PresetPatternFactory.create(pattern, foregroundColor,
					backgroundColor);
			patternCache.put(x, patternBmp);
		}
		return patternBmp;
	}

	/**
	 * Cache key holding the pattern's ordinal and both colours; hashCode folds bg, fg and the
	 * ordinal with multiplier 31, starting from 1.
	 */
	private static class PatternIdentify {

		private int patternIndex;
		private int fg;
		private int bg;

		private static PatternIdentify create(PresetPattern pattern, int fg,
				int bg) {
			return new PatternIdentify(pattern, fg, bg);
		}

		private PatternIdentify(PresetPattern pattern, int fg, int bg) {
			this.patternIndex = pattern.ordinal();
			this.fg = fg;
			this.bg = bg;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + bg;
			result = prime * result + fg;
			result = prime * result + patternIndex;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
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
	 * Returns Options whose outWidth and outHeight hold the bounds, without decoding pixels. It
	 * returns null for an unsupported MIME type or an IOException. A missing type is treated as
	 * unknown and measured as a raster image; a DIB is measured after adding a BMP header; EMF,
	 * WMF and PICT sizes come from the converter's rectangle.
	 */
	public BitmapFactory.Options measureBitmap(ImageSource source) {
		String contentType = source.getMimeType();
		if (contentType == null) {
			contentType = "image/unknown";
		}
		contentType = contentType.toLowerCase();
		InputStream stream = null;
		try {
			stream = source.getStream();
			if (contentType.compareTo("image/jpeg") == 0
					|| contentType.compareTo("image/png") == 0
					|| contentType.compareTo("image/gif") == 0
					|| contentType.compareTo("image/bmp") == 0
					|| contentType.compareTo("image/x-ms-bmp") == 0
					|| contentType.compareTo("image/unknown") == 0) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				options.inDensity = 96;
				BitmapFactory.decodeStream(stream, null, options);
				return options;
			} else if (contentType.compareTo("image/dib") == 0) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				options.inDensity = 96;
				byte[] temp = ShapeUtils.addBMPHeaderForDIB(stream);
				BitmapFactory.decodeByteArray(temp, 0, temp.length, options);
				return options;
			} else if (contentType.compareTo("image/x-emf") == 0
					|| contentType.compareTo("image/x-wmf") == 0
					|| contentType.compareTo("image/x-pict") == 0) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				MFConverterImpl mfConverter = new MFConverterImpl(stream);
				Rect f = mfConverter.getSize();
				options.outWidth = (f.right - f.left);
				options.outHeight = (f.bottom - f.top);
				return options;
			} else {
				return null;
			}
		} catch (IOException e) {

			return null;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * jpg : JFIF x density, y density (72, 72 if not readable)
	 * others: 96, 96
	 */
	public int[] getJPGResolution(ImageSource source) {
		String contentType = source.getMimeType();
		if (contentType == null) {
			contentType = "image/unknown";
		}
		contentType = contentType.toLowerCase();
		if (contentType.compareTo("image/jpeg") == 0) {
			InputStream is;
			try {
				is = source.getStream();
				// Compares the four bytes after offset 6 against a fixed signature; on a match it
				// skips four more bytes and reads two big-endian 16-bit densities. A value of zero
				// or less, including one built from end-of-stream reads, fails checkState and
				// falls back to 72 by 72, as does any other exception.
				is.skip(6);
				int carac1 = is.read();
				int carac2 = is.read();
				int carac3 = is.read();
				int carac4 = is.read();
				if ((carac1 == 0x4A) && (carac2 == 0x46)
						&& (carac3 == 0x49) && (carac4 == 0x46)) {

				} else {
					is.close();
					return new int[]{72, 72};
				}
				is.skip(4);
				int xd = is.read() << 8 | is.read();
				int yd = is.read() << 8 | is.read();
				is.close();
				Preconditions.checkState(xd > 0);
				Preconditions.checkState(yd > 0);
				return new int[] { xd, yd };
			} catch (Exception e) {
				return new int[] { 72, 72 };
			}
		}
		return new int[] { 96, 96 };
	}
}
