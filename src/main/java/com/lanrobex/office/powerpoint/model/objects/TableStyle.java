/*
 * Abstract base for table styles that forwards only the context to its parent class.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;

public abstract class TableStyle extends PresentationObject {

	public TableStyle(PPTContext context, Object ID,
			String name) {
		super(context);
	}
}
