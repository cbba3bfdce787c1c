/*
 * Handles an attribute-only del element by calling setDeleted on the weakly held observer when the
 * tag starts. IDelObserver is the single callback through which the deletion is reported, and no
 * attribute is read.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxDelHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IDelObserver {
		void setDeleted();
	};

	protected WeakReference<IDelObserver> _observer;

	public DocxDelHandler(IDelObserver observer) {
		super("del");
		if (observer != null) {
			_observer = new WeakReference<IDelObserver>(observer);
		}
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		_observer.get().setDeleted();
	}
}
