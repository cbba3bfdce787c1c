package com.lanrobex.mfconverter.emf.records;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.records.base.BaseClipPath;

import java.io.IOException;

/**
 * EMF ExtSelectClipRgn record: combines a region of rectangles with the clip. A copy without
 * region data resets the clip. The rectangles are applied under the current canvas matrix.
 */
public class ExtSelectClipRgn extends BaseClipPath {
	private Path region;

	public ExtSelectClipRgn() {
		super(RecordIdEnum.EMR_EXTSELECTCLIPRGN.getVal(), Region.Op.INTERSECT);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		if (mode == Region.Op.REPLACE) {
			playback.removeClip();
			if (region != null) {
				playback.getCanvas().clipPath(region);
			}
		} else {
			clip(playback, region);
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		int rgnDataSize = in.readDWord();
		mode = findMode(in.readDWord());
		// RegionDataHeader: size (32), type, count, region size, bounds
		if (rgnDataSize >= 32) {
			in.readDWord();
			in.readDWord();
			int count = in.readDWord();
			in.readDWord();
			in.readRectL();
			if (count < 0 || count > (len - 40) / 16) {
				throw new IOException("Invalid number of rectangles: " + count);
			}
			region = new Path();
			for (int i = 0; i < count; i++) {
				Rect r = in.readRectL();
				region.addRect(new RectF(r), Path.Direction.CW);
			}
		}
	}
}
