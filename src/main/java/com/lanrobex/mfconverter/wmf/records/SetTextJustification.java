/*
 * Consumes the two 16-bit words of a WMF text-justification record, a break count and then the
 * extra spacing, into private fields.
 */
package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF SetTextJustification record: read only; text is drawn without extra spacing.
 */
public class SetTextJustification extends EMFRecord {
	private int breakCount;
	/**
	 * No draw override reads this field or breakCount.
	 */
	private int breakExtra;

	public SetTextJustification() {
		super(RecordIdEnum.META_SETTEXTJUSTIFICATION.getVal());
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		breakCount = inputStream.readWord();
		breakExtra = inputStream.readWord();
	}
}
