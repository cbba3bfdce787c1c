/*
 * Parses an AnimatePalette record body into a Palette so its bytes are consumed; unlike
 * CreatePalette, the palette is not saved to the object table.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.objects.Palette;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF AnimatePalette record: read only, as pictures are drawn in true colour.
 */
public class AnimatePalette extends EMFRecord {
	private Palette palette;

	public AnimatePalette() {
		super(RecordIdEnum.META_ANIMATEPALETTE.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		// Palette decides how many bytes it reads; the length argument is unused.
		palette = new Palette(inputStream);
	}
}
