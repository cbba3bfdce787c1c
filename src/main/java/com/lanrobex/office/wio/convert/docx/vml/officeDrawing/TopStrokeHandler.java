package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

/**
 * The o:top child of a VML stroke: a stroke child read by StrokeChildHandler.
 */
public class TopStrokeHandler extends StrokeChildHandler {

	public TopStrokeHandler(IStrokeChildConsumer parentConsumer) {
		super(-6, "top");
		this.parentConsumer = parentConsumer;
	}
}
