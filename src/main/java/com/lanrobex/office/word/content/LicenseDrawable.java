/*
 * Paints overlay text on the document view. If the license check fails, red notice lines go at the
 * top left and a half-transparent line goes at the view's centre. If a trademark style is set, a
 * line goes at the bottom right. A custom watermark is then tiled, rotated, across the whole view.
 */
package com.lanrobex.office.word.content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lanrobex.office.CustomWatermarkHelper;
import com.lanrobex.office.license.LicenseHelper;
import com.lanrobex.office.license.WatermarkHelper;
import com.lanrobex.office.word.rendering.WordDrawable;
import com.lanrobex.office.word.view.WordViewImplBase;

public class LicenseDrawable extends WordDrawable {

	private LicenseHelper license;
	private Paint licensePaint;
	private WordViewImplBase mWordView;

	public LicenseDrawable(Context context, WordViewImplBase wordView) {
		license = LicenseHelper.INSTANCE;
		license.applyTo(context);
		licensePaint = new Paint();
		mWordView = wordView;
	}

	@Override
	public void draw(Canvas canvas) {
		boolean validLicense = license.isValidateLicense();
		WatermarkHelper wh = WatermarkHelper.INSTANCE;
		int top_left_base;
		int bottom_right_base;

		licensePaint.reset();
		licensePaint.setAntiAlias(true);
		if (!validLicense) {
			licensePaint.setColor(Color.RED);
			licensePaint.setTextSize(22);
			// Top lines are spaced by the text size, giving baselines at 22, 44 and 66 pixels.
			top_left_base = (int) licensePaint.getTextSize();
			canvas.drawText(wh.getTop1(), 0, top_left_base, licensePaint);
			canvas.drawText(wh.getTop2(), 0, top_left_base
					+ licensePaint.getTextSize(), licensePaint);
			canvas.drawText(wh.getTop3(), 0, top_left_base
					+ licensePaint.getTextSize() * 2, licensePaint);
			licensePaint.setTextAlign(Paint.Align.CENTER);
			licensePaint.setColor(Color.RED);
			licensePaint.setAlpha(127);
			licensePaint.setTextSize(26);
			int canvasW, canvasH;
			// Adds the view's left and top offsets to half its size: left 0 and width 600 give x
			// 300.
			canvasW = mWordView.getLeft() + (mWordView.getWidth() / 2);
			canvasH = mWordView.getTop() + (mWordView.getHeight() / 2);
			canvas.drawText(wh.getMiddle(), canvasW, canvasH, licensePaint);
		}

		// 设置了商标样式时显示商标
		long mLicenseEdition = LicenseHelper.INSTANCE.getTradeMarkStyle();
		if (mLicenseEdition != 0L) {
			licensePaint.setAlpha(127);
			licensePaint.setTextAlign(Paint.Align.RIGHT);
			licensePaint.setColor(Color.BLACK);
			licensePaint.setTextSize(22);
			bottom_right_base = (int) licensePaint.getTextSize();
			canvas.drawText(wh.getBottom(), mWordView.getRight(),
					mWordView.getBottom() - bottom_right_base, licensePaint);
		}
		CustomWatermarkHelper cwh = CustomWatermarkHelper.INSTANCE;
		licensePaint.reset();
		licensePaint.setAntiAlias(true);
		licensePaint.setColor(Color.RED);
		licensePaint.setTextSize(22);
		String logo = cwh.getWatermarkText();
		int lineSpace = cwh.getLineSpace();
		// 画笔
		Paint p = new Paint();
		p.setColor(cwh.getTextColor());
		p.setAlpha(80);
		p.setAntiAlias(true);
		p.setTextSize(cwh.getTextSize());

		// save and restore keep the -30 degree rotation from affecting later drawing on this
		// canvas.
		canvas.save();
		// 旋转矩阵
		float degrees = -30;
		canvas.rotate(degrees);
		float fontWidth = p.measureText(logo);
		if (logo == null || logo.equals("")) {
			fontWidth = 80;
		}
		// 行计数，奇偶行错开
		int padding = 0;
		int bitmapWidth = mWordView.getWidth();
		int bitmapHeight = mWordView.getHeight();
		for (int i = 0; i <= bitmapHeight; i += lineSpace) {
			// Rows begin at -0.58 times the height, and every second row shifts right by one text
			// width; tiles in a row are two widths apart. With height 1000 and text width 100,
			// rows start at -580 and -480 in turn.
			float startX = -0.58f * bitmapHeight + (padding++ % 2) * fontWidth;
			for (float j = startX; j < bitmapWidth; j += 2 * fontWidth) {
				canvas.drawText(logo, j, i, p);
			}
		}
		canvas.restore();
	}

	@Override
	public int getLayerLevel() {
		return 0;
	}

}
