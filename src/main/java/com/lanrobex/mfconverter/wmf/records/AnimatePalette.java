package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.objects.Palette;

import java.io.IOException;

/**
 * WMF AnimatePalette record: read only, as pictures are drawn in true colour.
 */
public class AnimatePalette extends EMFRecord {
	private Palette palette;

	public AnimatePalette() {
		super(1078);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		palette = new Palette(inputStream);
	}
}
