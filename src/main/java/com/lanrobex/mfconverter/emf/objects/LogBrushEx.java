package com.lanrobex.mfconverter.emf.objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.lanrobex.mfconverter.base.DrawableObject;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.base.ReadableObject;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.BrushStyleEnum;

import java.io.IOException;

/**
 * A brush; selecting it makes a new fill paint, or for a hatch a pattern tile. See
 * [MS-EMF] 2.2.12 LogBrushEx.
 */
public class LogBrushEx implements DrawableObject, ReadableObject {
	private int style;
	private int color;
	private int hatch;

	public LogBrushEx() {
	}

	public LogBrushEx(int style, int color, int hatch) {
		this.style = style;
		this.color = color;
		this.hatch = hatch;
	}

	@Override
	public void draw(PlaybackDevice playback) {
		if (style == BrushStyleEnum.BS_HATCHED.getVal() && hatch >= 0 && hatch <= 5) {
			playback.setBrushPatternBmp(createHatch());
			return;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(style == BrushStyleEnum.BS_NULL.getVal() ? Color.TRANSPARENT : color);
		playback.setBrushPaint(paint);
	}

	/**
	 * An 8 x 8 tile of the hatch lines in the brush colour on a transparent ground: 0 horizontal,
	 * 1 vertical, 2 diagonal down, 3 diagonal up, 4 cross, 5 diagonal cross.
	 */
	private Bitmap createHatch() {
		Bitmap tile = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 8; y++) {
			for (int x = 0; x < 8; x++) {
				boolean horizontal = y == 0, vertical = x == 0, down = x == y, up = x + y == 7;
				boolean on = hatch == 0 ? horizontal : hatch == 1 ? vertical : hatch == 2 ? down
						: hatch == 3 ? up : hatch == 4 ? horizontal || vertical : down || up;
				if (on) {
					tile.setPixel(x, y, color);
				}
			}
		}
		return tile;
	}

	@Override
	public void read(InputStreamWrapper in, int length) throws IOException {
		style = in.readDWord();
		color = in.readColor();
		hatch = in.readDWord();
	}

	@Override
	public String toString() {
		return "LogBrushEx style " + style + " color " + Integer.toHexString(color) + " hatch " + hatch;
	}
}
