/*
 * Copies the single v attribute of a clippath element into a new CT_ClipPath. It passes the object
 * to the parent consumer while the start tag is parsed, because the attribute-only base handler
 * has no later step where children could be added.
 */
package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.office.CT_ClipPath;

import org.xml.sax.Attributes;

public class ClipPathHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected IClipPathConsumer parentConsumer;
	public CT_ClipPath clipPath;
    public interface IClipPathConsumer
    {
    	void addClipPath(CT_ClipPath clipPath);
    };
    public ClipPathHandler(IClipPathConsumer parentConsumer) 
    {
        super(-6, "clippath");
        if (parentConsumer != null)
            this.parentConsumer = parentConsumer;
        this.clipPath = new CT_ClipPath();
        this.clipPath.setTagName("clippath");
    }

    @Override
    public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(name, attributes, parser);
        String value = attributes.getValue("v");
        if (value != null)
            this.clipPath.v = value;

		// Delivered even when v is absent; the clip path then carries only its tag name.
		parentConsumer.addClipPath(this.clipPath);
    }

}
