/*
 * Marks the owning run or row as inserted. Each ins start calls setInsert on the observer, and
 * none of the element's attributes are read.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * ins inside run or row properties: marks the run (or row) as an insertion.
 */
public class DocxInsHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IInsObserver {
		void setInsert();
	};

	/**
	 * Held weakly, so this handler does not keep the observer alive; the field stays null when no
	 * observer is passed.
	 */
	protected WeakReference<IInsObserver> _observer;

	public DocxInsHandler(IInsObserver observer) {
		super("ins");
		if (observer != null) {
			_observer = new WeakReference<IInsObserver>(observer);
		}
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		_observer.get().setInsert();
	}
}
