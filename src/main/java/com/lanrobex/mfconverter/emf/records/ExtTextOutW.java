/*
 * A text-output record whose text holder is a TextW, so BaseExtText reads and draws the string as
 * UTF-16 characters.
 */
package com.lanrobex.mfconverter.emf.records;

import com.lanrobex.mfconverter.emf.enums.RecordIdEnum;
import com.lanrobex.mfconverter.emf.objects.TextW;
import com.lanrobex.mfconverter.emf.records.base.BaseExtText;

/**
 * EMF ExtTextOutW record: UTF-16 text.
 */
public class ExtTextOutW extends BaseExtText {

	public ExtTextOutW() {
		super(RecordIdEnum.EMR_EXTTEXTOUTW.getVal());
		setText(new TextW());
	}
}
