/*
 * Follows the same flow as JcHandler but builds a CT_JcTable. The prefixed val attribute is copied
 * when present, and the object goes to the IJcTableConsumer during StartParsingTag.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_JcTable;

import org.xml.sax.Attributes;

public class JcTableHandler extends OOXMLFixedTagAttrOnlyHandler {
	
	private CT_JcTable jc;
	
	private IJcTableConsumer parentConsumer;
	
	public JcTableHandler(IJcTableConsumer parentConsumer) {
		super("jc");
		
		this.parentConsumer = parentConsumer;
		
		jc = new CT_JcTable();
		jc.setTagName("jc");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);
		
		String pref = null;
		String value = null;
		
		// The prefix of the namespace registered under id -1 is prepended to each attribute name,
		// so the lookup uses the qualified name as it appears in the start tag.
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		
		value = attrs.getValue(pref + "val");
		if (value != null) {
			jc.val = value;
		}
		
		parentConsumer.addJc(jc);
	}


    public interface IJcTableConsumer {
        public void addJc(CT_JcTable j);
    }
}
