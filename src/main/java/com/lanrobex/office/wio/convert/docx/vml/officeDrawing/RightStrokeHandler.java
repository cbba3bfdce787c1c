package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

/**
 * The o:right child of a VML stroke: a stroke child read by StrokeChildHandler.
 */
public class RightStrokeHandler extends StrokeChildHandler {

	public RightStrokeHandler(IStrokeChildConsumer parentConsumer) {
		super(-6, "right");
		this.parentConsumer = parentConsumer;
	}
}
