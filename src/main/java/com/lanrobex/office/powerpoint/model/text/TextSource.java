/*
 * Declares text that can be appended to and read back as a ranged character sequence.
 */
package com.lanrobex.office.powerpoint.model.text;

import java.io.Serializable;

public interface TextSource extends Measurable, Serializable {

	CharSequence subSequence(int start, int end);

	void appendText(CharSequence text);

}
