package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

/**
 * The o:left child of a VML stroke: a stroke child read by StrokeChildHandler.
 */
public class LeftStrokeHandler extends StrokeChildHandler {

	public LeftStrokeHandler(IStrokeChildConsumer parentConsumer) {
		super(-6, "left");
		this.parentConsumer = parentConsumer;
	}
}
