package com.lanrobex.mfconverter.emf.objects;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.lanrobex.mfconverter.base.DrawableObject;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.base.ReadableObject;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.wmf.WMFPlaybackDevice;

import java.io.IOException;

/**
 * A font; selecting it makes a new text paint. The height is in logical units, which the canvas
 * matrix maps to pixels. See [MS-EMF] 2.2.13 LogFont; WMF fonts use the constructor.
 */
public class LogFont implements DrawableObject, ReadableObject {
	/** Text size when the font asks for the default height (0). */
	private static final int DEFAULT_HEIGHT = 12;

	private int height;
	private int width;
	private int escapement;
	private int orientation;
	private int weight;
	private boolean italic;
	private boolean underline;
	private boolean strikeout;
	private int charSet;
	private String faceName;

	public LogFont() {
	}

	public LogFont(int height, int width, int escapement, int orientation, int weight, boolean italic,
			boolean underline, boolean strikeout, int charSet, String faceName) {
		this.height = height;
		this.width = width;
		this.escapement = escapement;
		this.orientation = orientation;
		this.weight = weight;
		this.italic = italic;
		this.underline = underline;
		this.strikeout = strikeout;
		this.charSet = charSet;
		this.faceName = faceName;
	}

	@Override
	public void draw(PlaybackDevice playback) {
		TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		// weights from 600 on are bold
		int style = (weight >= 600 ? Typeface.BOLD : Typeface.NORMAL) | (italic ? Typeface.ITALIC : Typeface.NORMAL);
		paint.setTypeface(Typeface.create(faceName, style));
		// negative heights are character heights, positive ones cell heights; both are used as size
		paint.setTextSize(height == 0 ? DEFAULT_HEIGHT : Math.abs(height));
		paint.setUnderlineText(underline);
		paint.setStrikeThruText(strikeout);
		playback.setTextPaint(paint);
		// escapement is in tenths of a degree
		playback.setTextEscapement(escapement / 10f);
		if (playback instanceof WMFPlaybackDevice) {
			((WMFPlaybackDevice) playback).setCharset(charSet);
		}
	}

	@Override
	public void read(InputStreamWrapper in, int length) throws IOException {
		height = in.readSignedInt();
		width = in.readSignedInt();
		escapement = in.readSignedInt();
		orientation = in.readSignedInt();
		weight = in.readSignedInt();
		italic = in.readBool();
		underline = in.readBool();
		strikeout = in.readBool();
		charSet = in.readUnsignedByte();
		in.readUnsignedByte(); // out precision
		in.readUnsignedByte(); // clip precision
		in.readUnsignedByte(); // quality
		in.readUnsignedByte(); // pitch and family
		faceName = in.readWChar(32);
	}

	@Override
	public String toString() {
		return "LogFont " + faceName + " height " + height + " weight " + weight;
	}
}
