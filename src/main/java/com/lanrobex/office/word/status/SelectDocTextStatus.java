/*
 * Adds no behaviour of its own; it only forwards the view to BaseWordViewStatus and inherits the
 * rest.
 */
package com.lanrobex.office.word.status;

import com.lanrobex.office.word.view.WordViewImplBase;

public class SelectDocTextStatus extends BaseWordViewStatus {

	public SelectDocTextStatus(WordViewImplBase wordViewImplBase) {
		super(wordViewImplBase);
	}

}
