/*
 * Reads the start attribute of a pgNumType element and, when present, passes it to the observer as
 * the first page number; a missing attribute leads to no observer call.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;

import org.xml.sax.Attributes;

public class DocxPgNumTypeHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IDocxPgNumTypeObserver
	{
		void setCountBegin(int countBegin);
	}
	
	protected IDocxPgNumTypeObserver _observer;
	
	public DocxPgNumTypeHandler(IDocxPgNumTypeObserver observer)
	{
		super("pgNumType");
		_observer = observer;
	}

	@Override
	public void StartParsingTag(String tag, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(tag, attributes, parser);
		// Here getAttribute resolves the namespaced name, unlike the pgMar and pgSz handlers,
		// which add the prefix themselves.
		String val = getAttribute(attributes, "start", parser);
		if (val == null)
		{	return;	}
		
		OOXMLIntegerValue intval = new OOXMLIntegerValue();
		intval.InitFormString(val);
		_observer.setCountBegin(intval.GetValue());
	}
	
}
