/*
 * A text-output record whose text holder is a TextA, so BaseExtText reads and draws the string as
 * 8-bit characters.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.objects.TextA;
import com.lanrobex.mfconverter.emf.records.base.BaseExtText;

/**
 * EMF ExtTextOutA record: 8-bit text.
 */
public class ExtTextOutA extends BaseExtText {

	public ExtTextOutA() {
		super(RecordIdEnum.EMR_EXTTEXTOUTA.getVal());
		setText(new TextA());
	}
}
