/*
 * Like the bevel handler, matches a round element, reads no attributes, and hands a
 * CT_LineJoinRound tagged round to the consumer on the start tag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_LineJoinRound;

import org.xml.sax.Attributes;

public class LineJoinRoundHandler extends OOXMLFixedTagAttrOnlyHandler {
	private CT_LineJoinRound round;

	private ILineJoinRoundConsumer parentConsumer;

	public LineJoinRoundHandler(ILineJoinRoundConsumer parentConsumer) {
		super(-1000, "round");

		this.parentConsumer = parentConsumer;

		round = new CT_LineJoinRound();
		round.setTagName("round");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		// Called from StartParsingTag rather than at tag end, so the parent receives the object
		// before any later sibling element is parsed.
		parentConsumer.addLineJoinRound(round);
	}

	public interface ILineJoinRoundConsumer {
		public void addLineJoinRound(CT_LineJoinRound bevel);
	}
}
