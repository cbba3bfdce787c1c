package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * wp:inline inside a run's drawing: the picture it holds (relationship id of its blip, extent in
 * EMU, docPr id) is inserted in the run as an inline image. Reads through the DrawingML inline
 * handler.
 */
public class InlineHandler extends com.lanrobex.office.OOXML.DrawML.wordprocessing.InlineHandler {

	/** Held here because the base handler keeps its consumer only weakly. */
	private final ImageConsumer _imageConsumer;

	public InlineHandler(IRunContentConsumer consumer) {
		this(new ImageConsumer(consumer));
	}

	private InlineHandler(ImageConsumer imageConsumer) {
		super(imageConsumer);
		_imageConsumer = imageConsumer;
	}

	static class ImageConsumer implements IInlineImageConsumer, AnchorHandler.IAnchoredImageConsumer {
		private final IRunContentConsumer _consumer;

		ImageConsumer(IRunContentConsumer consumer) {
			_consumer = consumer;
		}

		@Override
		public void insertInlineImage(String relID, int width, int height, int drawingId) {
			// A drawing without a picture (a shape or text box) has no relationship id.
			if (relID == null)
				return;
			try {
				_consumer.insertImage(relID, width, height, false, drawingId, null);
			} catch (OOXMLException e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void insertAnchoredImage(String relID, int width, int height, boolean hidden, int drawingId) {
			if (!hidden)
				insertInlineImage(relID, width, height, drawingId);
		}
	}
}
