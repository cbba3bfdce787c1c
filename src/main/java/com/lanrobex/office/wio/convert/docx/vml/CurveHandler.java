package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Curve;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:curve of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class CurveHandler extends VmlShapeHandler {

	public interface ICurveConsumer {
		void addCurve(CT_Curve curve);
	}

	private ICurveConsumer _elementConsumer;

	public CurveHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("curve", new CT_Curve(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public CurveHandler(ICurveConsumer consumer, boolean isFromFallback) {
		super("curve", new CT_Curve(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addCurve((CT_Curve) _element);
	}
}
