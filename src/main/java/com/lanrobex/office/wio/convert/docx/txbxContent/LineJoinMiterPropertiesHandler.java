/*
 * Reads the optional lim attribute of a miter element as an unparsed string into a
 * CT_LineJoinMiterProperties. The object is handed to its consumer when the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_LineJoinMiterProperties;

import org.xml.sax.Attributes;

public class LineJoinMiterPropertiesHandler extends OOXMLFixedTagAttrOnlyHandler {
	private CT_LineJoinMiterProperties miter;

	private ILineJoinMiterPropertiesConsumer parentConsumer;

	public LineJoinMiterPropertiesHandler(ILineJoinMiterPropertiesConsumer parentConsumer) {
		super(-1000, "miter");

		this.parentConsumer = parentConsumer;

		miter = new CT_LineJoinMiterProperties();
		miter.setTagName("miter");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);

		String value = null;

		// The attribute is looked up without a namespace prefix; when lim is absent, the object is
		// still delivered with lim as the model class initialized it.
		value = attrs.getValue("lim");
		if (value != null) {
			miter.lim = value;
		}

		parentConsumer.addLineJoinMiter(miter);
	}

	public interface ILineJoinMiterPropertiesConsumer {
		public void addLineJoinMiter(CT_LineJoinMiterProperties miter);
	}
}
