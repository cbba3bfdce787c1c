/*
 * Creates a CT_GammaTransform tagged gamma and hands it to the parent as soon as the start tag is
 * parsed. No attributes are read here, so nothing is set on it beyond its tag name.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_GammaTransform;

import org.xml.sax.Attributes;

public class GammaTransformHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IGammaTransformConsumer {
		void addGammaTransform(CT_GammaTransform gamma);
	}

	private CT_GammaTransform gamma;

	private IGammaTransformConsumer parentConsumer;

	public GammaTransformHandler(IGammaTransformConsumer parentConsumer) {
		super(-1000, "gamma");
		this.parentConsumer = parentConsumer;
		gamma = new CT_GammaTransform();
		gamma.setTagName("gamma");
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);

		// Delivery happens in StartParsingTag because this handler expects no child elements.
		parentConsumer.addGammaTransform(gamma);
	}

}
