package com.lanrobex.mfconverter.wmf.objects;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.mfconverter.base.DrawableObject;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;

import java.io.IOException;

/**
 * A WMF region, kept as a path of its scan rectangles. See [MS-WMF] 2.2.1.5 Region. Selecting it
 * does nothing: regions are used by the region records.
 */
public class Region implements DrawableObject {
	private Rect bounds;
	private Path path = new Path();

	public Region(InputStreamWrapper in, int length) throws IOException {
		in.readWord(); // nextInChain
		in.readWord(); // object type
		in.readDWord(); // object count
		in.readWord(); // region size
		int scanCount = in.readWord();
		in.readWord(); // max scan
		int left = in.readSignedShort();
		int top = in.readSignedShort();
		int right = in.readSignedShort();
		int bottom = in.readSignedShort();
		bounds = new Rect(left, top, right, bottom);
		int read = 22;
		for (int i = 0; i < scanCount && read + 6 <= length; i++) {
			int count = in.readWord();
			int scanTop = in.readSignedShort();
			int scanBottom = in.readSignedShort();
			read += 6;
			// count is the number of x coordinates: a left and a right per rectangle
			for (int j = 0; j + 1 < count && read + 4 <= length; j += 2) {
				int l = in.readSignedShort();
				int r = in.readSignedShort();
				read += 4;
				path.addRect(new RectF(l, scanTop, r, scanBottom), Path.Direction.CW);
			}
			if (read + 2 > length) {
				break;
			}
			in.readWord(); // count2
			read += 2;
		}
	}

	@Override
	public void draw(PlaybackDevice playback) {
	}

	public Rect getBounds() {
		return bounds;
	}

	public Path getPath() {
		return path;
	}
}
