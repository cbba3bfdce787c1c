package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

/**
 * The o:bottom child of a VML stroke: a stroke child read by StrokeChildHandler.
 */
public class BottomStrokeHandler extends StrokeChildHandler {

	public BottomStrokeHandler(IStrokeChildConsumer parentConsumer) {
		super(-6, "bottom");
		this.parentConsumer = parentConsumer;
	}
}
