/*
 * Adds no behaviour; it passes the view to BaseWordViewStatus and inherits everything else.
 */
package com.lanrobex.office.word.status;

import com.lanrobex.office.word.view.WordViewImplBase;

public class ScaleStatus extends BaseWordViewStatus {

	public ScaleStatus(WordViewImplBase wordViewImplBase) {
		super(wordViewImplBase);
	}

}
