package com.lanrobex.office.powerpoint.view;

import android.graphics.Paint;

import com.lanrobex.office.powerpoint.properties.ext.LineStyle;

/**
 * Line cap and join of the model as the paint takes them, mapped as LinePropertiesShader does.
 */
public final class ConvertUtils {

	private ConvertUtils() {
	}

	public static Paint.Cap getCap(LineStyle.LineCap lineCap) {
		switch (lineCap) {
			case Flat:
				return Paint.Cap.BUTT;
			case Round:
				return Paint.Cap.ROUND;
			case Square:
				return Paint.Cap.SQUARE;
			default:
				throw new IllegalStateException();
		}
	}

	public static Paint.Join getJoin(LineStyle.LineJoin lineJoin) {
		switch (lineJoin) {
			case Round:
				return Paint.Join.ROUND;
			case Bevel:
				return Paint.Join.BEVEL;
			case Miter:
				return Paint.Join.MITER;
			default:
				throw new IllegalStateException();
		}
	}
}
