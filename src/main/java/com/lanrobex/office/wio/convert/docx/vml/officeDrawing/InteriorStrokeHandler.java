package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

/**
 * The o:column child of a VML stroke: a stroke child read by StrokeChildHandler.
 */
public class InteriorStrokeHandler extends StrokeChildHandler {

	public InteriorStrokeHandler(IStrokeChildConsumer parentConsumer) {
		super(-6, "column");
		this.parentConsumer = parentConsumer;
	}
}
