/*
 * Reads the text alignment flags as one 32-bit value and passes the bits unchanged to the playback
 * device; the nested enum names those bits.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * EMF SetTextAlign record: a combination of TextAlignmentMode bits.
 */
public class SetTextAlign extends EMFRecord {

	/**
	 * Text alignment bits. LEFT, TOP and NOUPDATECP are 0; the others are tested with &.
	 */
	public enum TextAlignmentMode {
		/**
		 * Three members share 0, so a bit test cannot find them; they mean the matching flag bits
		 * are clear.
		 */
		TA_NOUPDATECP(0),
		TA_LEFT(0),
		TA_TOP(0),
		TA_UPDATECP(1),
		TA_RIGHT(2),
		/**
		 * 6 contains TA_RIGHT's bit 2, so center must be tested as (mode & 6) == 6, and
		 * TA_BASELINE 24 likewise contains TA_BOTTOM's 8. For example, 24 & 8 gives 8, yet the
		 * mode is baseline.
		 */
		TA_CENTER(6),
		TA_BOTTOM(8),
		TA_BASELINE(24),
		TA_RTLREADING(256);

		private int mode;

		TextAlignmentMode(int mode) {
			this.mode = mode;
		}

		public int getMode() {
			return mode;
		}
	}

	protected int mode;

	public SetTextAlign() {
		super(RecordIdEnum.EMR_SETTEXTALIGN.getVal());
	}

	protected SetTextAlign(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.setTextAlignMode(mode);
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		mode = in.readDWord();
	}
}
