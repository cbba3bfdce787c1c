/*
 * Stateless singleton that maps a path's fill mode to a color filter: the lighten modes pull each
 * color channel toward white, the darken modes scale it toward black, and any other mode gets
 * null, so the path is drawn unfiltered.
 */
package com.lanrobex.office.powerpoint.view.shader;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import com.lanrobex.office.powerpoint.geometry.CommonPath;

import javax.annotation.Nullable;

public final class PathShader {

	public static final PathShader INSTANCE = new PathShader();

	private PathShader() {
	}

	/**
	 * 获得颜色滤镜
	 * 
	 * @param fill
	 * @return the filter, or null when the fill needs none
	 */
	@Nullable
	public ColorFilter getPathFillFilter(CommonPath.Fill fill) {
		switch (fill) {
		case Lighten: {
			// Each row computes out = scale × channel + offset and leaves alpha unchanged: here
			// 0.6c + 102, so 0 becomes 102 and 255 stays 255.
			ColorMatrix cm = new ColorMatrix(new float[] { 0.6f, 0, 0, 0, 102,
					0, 0.6f, 0, 0, 102, 0, 0, 0.6f, 0, 102, 0, 0, 0, 1, 0 });
			return new ColorMatrixColorFilter(cm);
		}
		case LightenLess: {
			// A milder lighten, 0.8c + 51: a channel of 100 becomes 131.
			ColorMatrix cm = new ColorMatrix(new float[] { 0.8f, 0, 0, 0, 51,
					0, 0.8f, 0, 0, 51, 0, 0, 0.8f, 0, 51, 0, 0, 0, 1, 0 });
			return new ColorMatrixColorFilter(cm);

		}
		case Darken: {
			// Scaling with no offset darkens toward black: 255 becomes 153, and 0 stays 0.
			ColorMatrix cm = new ColorMatrix(new float[] { 0.6f, 0, 0, 0, 0, 0,
					0.6f, 0, 0, 0, 0, 0, 0.6f, 0, 0, 0, 0, 0, 1, 0 });
			return new ColorMatrixColorFilter(cm);
		}
		case DarkenLess: {
			ColorMatrix cm = new ColorMatrix(new float[] { 0.8f, 0, 0, 0, 0, 0,
					0.8f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0 });
			return new ColorMatrixColorFilter(cm);
		}

		default:
			// A null fill never gets here; switching on a null enum throws NullPointerException.
			return null;
		}
	}
}
