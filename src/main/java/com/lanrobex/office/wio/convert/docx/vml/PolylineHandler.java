package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_PolyLine;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:polyline of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class PolylineHandler extends VmlShapeHandler {

	public interface IPolylineConsumer {
		void addPolyline(CT_PolyLine polyline);
	}

	private IPolylineConsumer _elementConsumer;

	public PolylineHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("polyline", new CT_PolyLine(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public PolylineHandler(IPolylineConsumer consumer, boolean isFromFallback) {
		super("polyline", new CT_PolyLine(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addPolyline((CT_PolyLine) _element);
	}
}
