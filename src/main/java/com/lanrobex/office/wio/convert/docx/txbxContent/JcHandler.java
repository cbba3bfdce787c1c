/*
 * Reads the val attribute of a jc element into a CT_Jc and hands the object to the consumer given
 * at construction as soon as the start tag is parsed. The element has no children to wait for, so
 * nothing is delivered at tag end.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Jc;

import org.xml.sax.Attributes;

public class JcHandler extends OOXMLFixedTagAttrOnlyHandler {
	
	/**
	 * Created once in the constructor, so every StartParsingTag call on this handler passes the
	 * same instance.
	 */
	private CT_Jc jc;
	
	private IJcConsumer parentConsumer;
	
	public JcHandler(IJcConsumer parentConsumer) {
		super("jc");
		
		this.parentConsumer = parentConsumer;
		
		jc = new CT_Jc();
		jc.setTagName("jc");
	}

	@Override
	public void StartParsingTag(String xmlns, Attributes attrs, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(xmlns, attrs, parser);
		
		String pref = null;
		String value = null;
		
		pref = parser.GetNameSpaceByID(-1).getPrefix();
		
		value = attrs.getValue(pref + "val");
		if (value != null) {
			jc.val = value;
		}
		
		parentConsumer.addJc(jc);
	}


    public interface IJcConsumer {
        public void addJc(CT_Jc j);
    }
}
