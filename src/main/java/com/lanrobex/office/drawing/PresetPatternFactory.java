package com.lanrobex.office.drawing;

import android.graphics.Bitmap;

import javax.annotation.Nonnull;

/**
 * 根据模版生成图片和数据
 *
 */
public final class PresetPatternFactory {

	private PresetPatternFactory() {
	}

	/**
	 * 
	 * 根据模版生成 Bitmap
	 *
	 * @param fgColor 前景色
	 * @param bkColor 背景色
	 */
	public static @Nonnull Bitmap create(@Nonnull PresetPattern pattern, int fgColor, int bkColor) {
		// Returns an 8x8 ARGB_8888 bitmap. Set pattern bits take fgColor and all others take
		// bkColor.
		return pattern.create(fgColor, bkColor);
	}

	/**
	 * 
	 * 根据模版生成DIB文件数据
	 * 
	 * @param pattern 模板
	 * @return 二进制
	 */
	public static @Nonnull byte[] createDIB(@Nonnull PresetPattern pattern) {
		// Builds a new 94-byte BMP file image on every call.
		return pattern.createDIB();
	}
}
