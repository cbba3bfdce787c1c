/*
 * Reads the before, after, line and lineRule attributes of a spacing element and forwards each one
 * that is present to a consumer held through a weak reference. Attributes that are absent are not
 * forwarded at all, so the consumer keeps whatever values it already had for them. If the consumer
 * has been collected, the element is parsed but nothing is forwarded.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxSpacingHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IDocxSpacingConsumer {
		void setLineValue(IntProperty linevalue);
		void setLineRule(IntProperty linerule);
		void setAfterIndent(IntProperty afterIndent);
		void setBeforeIndent(IntProperty beforeIndent);
	}
	
	/**
	 * Held weakly, so once the consumer is collected StartParsingTag skips every attribute without
	 * failing.
	 */
	protected WeakReference<IDocxSpacingConsumer> _consumer;
	public DocxSpacingHandler(IDocxSpacingConsumer consumer) {
		super("spacing");
		_consumer = new WeakReference<>(consumer);
	}

	@Override
	public void StartParsingTag(String startTag, Attributes attr,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(startTag, attr, parser);
		IDocxSpacingConsumer consumer = _consumer.get();
		if (consumer != null) {
			// Attributes are looked up by qualified name, so the prefix of the namespace the
			// parser returns for ID -1 is put in front of each local name.
			String pref = parser.GetNameSpaceByID(-1).getPrefix();
			{
				// One OOXMLIntegerValue serves both before and after, and each value is parsed by
				// InitFormString just before GetValue is read.
				OOXMLIntegerValue indentValue = new OOXMLIntegerValue();
				String value = attr.getValue(pref + "before");
				if (value != null) {
					indentValue.InitFormString(value);
					consumer.setBeforeIndent(IntProperty.create(indentValue.GetValue()));
				}
				value = attr.getValue(pref + "after");
				if (value != null) {
					indentValue.InitFormString(value);
					consumer.setAfterIndent(IntProperty.create(indentValue.GetValue()));
				}
			}
			{
				OOXMLIntegerValue lineSpacingValue = new OOXMLIntegerValue();
				String value = attr.getValue(pref + "line");
				if (value != null) {
					lineSpacingValue.InitFormString(value);
					consumer.setLineValue(IntProperty.create(lineSpacingValue.GetValue()));
				}
			}
			{
				String lineRule = attr.getValue(pref + "lineRule");
				if (lineRule != null) {
					// Unrecognised lineRule text falls back to 0, the same code as auto. Exact
					// maps to 1 and atLeast to 2, so lineRule="atLeast" yields 2, and the matching
					// is case-sensitive.
					IntProperty lineRuleInt = IntProperty.create(0);

					if (lineRule.compareTo("auto") == 0)
						lineRuleInt = IntProperty.create(0);
					if (lineRule.compareTo("exact") == 0)
						lineRuleInt = IntProperty.create(1);
					if (lineRule.compareTo("atLeast") == 0)
						lineRuleInt = IntProperty.create(2);
					consumer.setLineRule(lineRuleInt);
				}
			}		
		}
	}
}
