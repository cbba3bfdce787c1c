/*
 * Parses an rPrChange element, which records a run's formatting as it was before a tracked change.
 * The author and date attributes go to the observer as soon as the start tag is read. The nested
 * rPr child is parsed by DocxRevisionsRPrHandler, which reports back through OnRPrFinished. When
 * the element ends, the collected RevisionsProperties are handed to the observer. The callbacks
 * therefore arrive in that order: attributes, then child properties, then the end call.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.RevisionsChange.DocxRevisionsRPrHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxRPrChangeHandler extends OOXMLSequenceHandler implements
		DocxRevisionsRPrHandler.IDocxRPrObserver {

	public interface IRPrChangeObserver {
		void setRPrChangeDateObserver(StringProperty val);

		void setRPrChangeAuthorObserver(StringProperty val);

		void setRPrChangeEnd(RevisionsProperties val);

	}

	/**
	 * Held weakly, so this handler does not keep its observer alive. Every callback dereferences
	 * it and expects it to still be reachable.
	 */
	protected WeakReference<IRPrChangeObserver> _observer;
	protected RevisionsProperties _currentRevisionsProperties;

	public DocxRPrChangeHandler(IDocxDocument oDocumentModel,
			IRPrChangeObserver observer) {
		super("rPrChange");

		_observer = new WeakReference<IRPrChangeObserver>(observer);
		// rPr is the only expected child, and this handler is the observer that the child handler
		// reports into.
		_sequenceDescription = new OOXMLSequenceDescriptor[] { new DocxSequenceDescriptor(
				"rPr", new DocxRevisionsRPrHandler(this, oDocumentModel)), };
		_currentRevisionsProperties = new RevisionsProperties();
	}

	@Override
	protected void OnTagEnd(OOXMLParser message) throws OOXMLException {
		super.OnTagEnd(message);

		_observer.get().setRPrChangeEnd(_currentRevisionsProperties);
		// Hands the collected properties to the observer, then releases them so the next rPrChange
		// does not inherit them.
		_currentRevisionsProperties = null;
	}

	@Override
	public void StartParsingTag(String strName, Attributes attributes,
			OOXMLParser oMessageParser) throws OOXMLException {
		super.StartParsingTag(strName, attributes, oMessageParser);
		String author = getAttribute(attributes, "author", oMessageParser);
		String date = getAttribute(attributes, "date", oMessageParser);
		if (author != null) {
			_observer.get().setRPrChangeAuthorObserver(
					new StringProperty(author));
		}
		if (date != null) {
			_observer.get().setRPrChangeDateObserver(new StringProperty(date));
		}

	}

	@Override
	public void OnRPrFinished(SpanProperties properties) throws OOXMLException {
		// Recreated lazily because OnTagEnd nulls the field after each element. If a later element
		// has no rPr child, setRPrChangeEnd therefore receives null. A second rPr in one element
		// would overwrite the first under the same key.
		if(_currentRevisionsProperties == null)
			_currentRevisionsProperties = new RevisionsProperties();
		// 1805: span properties recorded before the change
		_currentRevisionsProperties.setProperty(1805,
				new ContainerProperty(properties));
	}
}
