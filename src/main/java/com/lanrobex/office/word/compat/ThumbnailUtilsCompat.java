/*
 * Returns a bitmap of exactly width by height. On API 8 and later ThumbnailUtils center-crops to
 * keep the aspect ratio; older releases do a plain filtered scale, which can stretch the image.
 */
package com.lanrobex.office.word.compat;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;

public class ThumbnailUtilsCompat {
	
	public static Bitmap extractThumbnail(Bitmap source, int width, int height) {
		Bitmap result = null;
		if (Build.VERSION.SDK_INT >= 8) {
			result = ThumbnailUtils.extractThumbnail(source, width, height);
		} else {
			result = Bitmap.createScaledBitmap(source, width, height, true);
		}
		return result;
	}

}
