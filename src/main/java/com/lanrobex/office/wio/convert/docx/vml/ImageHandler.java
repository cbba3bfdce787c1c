package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Image;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:image of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class ImageHandler extends VmlShapeHandler {

	public interface IImageConsumer {
		void addImage(CT_Image image);
	}

	private IImageConsumer _elementConsumer;

	public ImageHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("image", new CT_Image(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public ImageHandler(IImageConsumer consumer, boolean isFromFallback) {
		super("image", new CT_Image(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addImage((CT_Image) _element);
	}
}
