/*
 * Reads and draws a rounded rectangle. read takes two unsigned corner sizes and four signed edges.
 * draw builds a Path from them, fills it and then strokes it on the playback device.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

public class RoundRect extends EMFRecord {
	private int height;
	private int width;
	/**
	 * bottom, right, top and left edges of the outer box, in the order they are read.
	 */
	private int bottomRect;
	private int rightRect;
	private int topRect;
	private int leftRect;

	public RoundRect() {
		super(RecordIdEnum.META_ROUNDRECT.getVal());
	}

	public RoundRect(int height, int width, int bottomRect, int rightRect, int topRect, int leftRect) {
		this();
		this.height = height;
		this.width = width;
		this.bottomRect = bottomRect;
		this.rightRect = rightRect;
		this.topRect = topRect;
		this.leftRect = leftRect;
	}

	@Override
	public void draw(PlaybackDevice wmfPlaybackDevice) {
		Path path = new Path();
		{
			// The fields are passed in left, top, right, bottom order, while read fills them
			// bottom-first.
			RectF rect = new RectF(leftRect, topRect, rightRect, bottomRect);
			// Half of width and height become the corner radii rx and ry. The path is filled, then
			// outlined with the pen.
			path.addRoundRect(rect, width / 2f, height / 2f, Path.Direction.CW);
		}
		
		// Filling comes before stroking, so the outline is drawn over the fill rather than under
		// it.
		wmfPlaybackDevice.fill(path);
		wmfPlaybackDevice.stroke(path);
	
	}
	
	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// height and width are kept as read, without the (short) cast used on the edges. With
		// width 20 and height 10, draw uses radii 10 and 5. Division by 2f keeps halves, so width
		// 5 gives 2.5.
		height = inputStream.readWord();
		width = inputStream.readWord();
		bottomRect = (short) inputStream.readWord();
		rightRect = (short) inputStream.readWord();
		topRect = (short) inputStream.readWord();
		leftRect = (short) inputStream.readWord();
	}

}
