package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * wp:anchor inside a run's drawing: the picture it holds is inserted in the run where it is
 * anchored, as an inline image (its position and wrapping are not kept). Reads through the
 * DrawingML anchor handler; hidden pictures are left out.
 */
public class AnchorHandler extends com.lanrobex.office.OOXML.DrawML.wordprocessing.AnchorHandler {

	/** Held here because the base handler keeps its consumer only weakly. */
	private final InlineHandler.ImageConsumer _imageConsumer;

	public AnchorHandler(IRunContentConsumer consumer) {
		this(new InlineHandler.ImageConsumer(consumer));
	}

	private AnchorHandler(InlineHandler.ImageConsumer imageConsumer) {
		super(imageConsumer);
		_imageConsumer = imageConsumer;
	}
}
