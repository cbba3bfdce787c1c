/*
 * Adds no behaviour of its own; it only forwards the view to BaseWordViewStatus and inherits the
 * rest.
 */
package com.lanrobex.office.word.status;

import com.lanrobex.office.word.view.WordViewImplBase;

public class ScaleEndRendPenddingStatus extends BaseWordViewStatus {

	public ScaleEndRendPenddingStatus(WordViewImplBase wordViewImplBase) {
		super(wordViewImplBase);
	}

}
