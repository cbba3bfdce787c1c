/*
 * Builds a CT_Lang from a lid element, copying its prefixed val attribute when present, and passes
 * the object to the ILangConsumer when the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Lang;

import org.xml.sax.Attributes;

public class LangHandler extends OOXMLFixedTagAttrOnlyHandler {
    private CT_Lang lid;

    private ILangConsumer parentConsumer;

    public LangHandler(ILangConsumer parentConsumer) {
        // The matched element name is lid, not lang; the lang element is handled by
        // LanguageHandler.
        super("lid");

        this.parentConsumer = parentConsumer;

        lid = new CT_Lang();
        lid.setTagName("lid");
    }

    @Override
    public void StartParsingTag(String xmlns, Attributes attrs,
            OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(xmlns, attrs, parser);

        String pref = null;
        String value = null;

        pref = parser.GetNameSpaceByID(-1).getPrefix();

        value = attrs.getValue(pref + "val");
        // When the attribute is absent, val keeps whatever CT_Lang starts with, and the object is
        // still delivered.
        if (value != null) {
            lid.val = value;
        }

        parentConsumer.addLid(lid);
    }

    public interface ILangConsumer {
        public void addLid(CT_Lang l);
    }
}
