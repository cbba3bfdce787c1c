package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.enums.Rop2Enum;

import java.io.IOException;

/**
 * EMF SetROP2 record: the mix mode of pen and brush.
 */
public class SetROP2 extends EMFRecord {
	protected Rop2Enum mode;

	public SetROP2() {
		super(RecordIdEnum.EMR_SETROP2.getVal());
	}

	protected SetROP2(int iType) {
		super(iType);
	}

	@Override
	public void draw(PlaybackDevice playback) {
		// unknown modes keep the current one
		if (mode != null) {
			playback.setRop2(mode);
		}
	}

	@Override
	public void read(InputStreamWrapper in, int len) throws IOException {
		mode = Rop2Enum.findByVal(in.readDWord());
	}
}
