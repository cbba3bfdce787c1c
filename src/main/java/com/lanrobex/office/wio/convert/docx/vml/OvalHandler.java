package com.lanrobex.office.wio.convert.docx.vml;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.CT_Oval;
import com.lanrobex.office.wio.convert.docx.document.IRunContentConsumer;

/**
 * v:oval of a w:pict (see VmlShapeHandler for what is kept of it).
 */
public class OvalHandler extends VmlShapeHandler {

	public interface IOvalConsumer {
		void addOval(CT_Oval oval);
	}

	private IOvalConsumer _elementConsumer;

	public OvalHandler(IRunContentConsumer consumer, OOXMLParser.ISaver saver, boolean isFromFallback) {
		super("oval", new CT_Oval(), consumer, isFromFallback);
	}

	/**
	 * In a text box: the element goes to the consumer at the end tag.
	 */
	public OvalHandler(IOvalConsumer consumer, boolean isFromFallback) {
		super("oval", new CT_Oval(), null, isFromFallback);
		_elementConsumer = consumer;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		if (_elementConsumer != null)
			_elementConsumer.addOval((CT_Oval) _element);
	}
}
