/*
 * Fills a region from the playback object table with a brush from the same table, then puts back
 * the brush paint that was current before. Read stores only the two indices, and the lookups
 * happen at draw time.
 */
package com.lanrobex.mfconverter.wmf.records;

import android.graphics.Paint;
import android.graphics.Path;

import com.lanrobex.mfconverter.base.DrawableObject;
import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.wmf.objects.Region;

import java.io.IOException;

/**
 * WMF FillRegion record: fills a region with a brush of the object table; the current brush is
 * kept.
 */
public class FillRegion extends EMFRecord {
	private int region;
	private int brush;

	public FillRegion() {
		super(RecordIdEnum.META_FILLREGION.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		DrawableObject r = playback.loadRecordObject(region);
		DrawableObject b = playback.loadRecordObject(brush);
		// A missing brush, or an object that is not a Region, makes the record draw nothing.
		if (!(r instanceof Region) || b == null) {
			return;
		}
		// Drawing the brush object changes the device's brush paint, so the old paint is captured
		// first and restored after the fill.
		Paint current = playback.getBrushPaint();
		b.draw(playback);
		// The fill gets a new Path copied from the region's path.
		playback.fill(new Path(((Region) r).getPath()), true);
		playback.setBrushPaint(current);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		region = inputStream.readWord();
		brush = inputStream.readWord();
	}
}
