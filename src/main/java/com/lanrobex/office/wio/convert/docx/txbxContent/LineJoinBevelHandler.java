/*
 * Matches a bevel element and reads none of its attributes. The start tag only triggers delivery
 * of a CT_LineJoinBevel tagged bevel to the ILineJoinBevelConsumer.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_LineJoinBevel;

import org.xml.sax.Attributes;

public class LineJoinBevelHandler extends OOXMLFixedTagAttrOnlyHandler {
	private CT_LineJoinBevel bevel;

	private ILineJoinBevelConsumer parentConsumer;

	public LineJoinBevelHandler(ILineJoinBevelConsumer parentConsumer) {
		super(-1000, "bevel");

		this.parentConsumer = parentConsumer;

		bevel = new CT_LineJoinBevel();
		bevel.setTagName("bevel");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		// The only state passed along is the tag name set in the constructor, and every call
		// delivers the same instance.
		parentConsumer.addLineJoinBevel(bevel);
	}

	public interface ILineJoinBevelConsumer {
		public void addLineJoinBevel(CT_LineJoinBevel bevel);
	}
}
