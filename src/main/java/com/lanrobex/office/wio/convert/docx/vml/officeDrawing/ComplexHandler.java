/*
 * Turns a complex element into a CT_Complex that carries only its ext attribute, and delivers it
 * to the parent consumer while the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.vml.officeDrawing;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.vml.office.CT_Complex;

import org.xml.sax.Attributes;

public class ComplexHandler extends OOXMLFixedTagAttrOnlyHandler {
	protected IComplexConsumer parentConsumer;
	public CT_Complex complex;
    public interface IComplexConsumer
    {
    	void addComplex(CT_Complex complex);
    };
    public ComplexHandler(IComplexConsumer parentConsumer) 
    {
        super(-6, "complex");
        if (parentConsumer != null)
            this.parentConsumer = parentConsumer;
        this.complex = new CT_Complex();
        this.complex.setTagName("complex");
    }

    @Override
    public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(name, attributes, parser);
        String value = null;
        String pref = null;
        pref = parser.GetNameSpaceByID(-5).getPrefix();
        // The key is the prefix reported for namespace ID -5 with ext appended. If that attribute
        // is absent, the delivered object has only its tag name.
        value = attributes.getValue(pref + "ext");
        if (value != null)
            this.complex.ext = value;

		parentConsumer.addComplex(this.complex);
    }

}
