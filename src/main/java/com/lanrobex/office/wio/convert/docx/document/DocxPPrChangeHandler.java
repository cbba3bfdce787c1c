/*
 * Reads a pPrChange element as a sequence whose only entry is a pPr, parsed by
 * DocxRevisionsPPrHandler with this handler as its observer. The attributes go to the observer
 * when the element starts. The finished old paragraph properties come back through OnPPrFinished
 * and are wrapped in a RevisionsProperties, which reaches the observer at the end. Calls run
 * start, then OnPPrFinished, then end, because the revisions object exists only between start and
 * end.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.RevisionsChange.DocxRevisionsPPrHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * pPrChange: a tracked change of paragraph properties. Its id, author and date go to the
 * observer first, then, when it ends, the paragraph properties from before the change (kept
 * under pPrChange).
 */
public class DocxPPrChangeHandler extends OOXMLSequenceHandler implements DocxRevisionsPPrHandler.IDocxPPrObserver {

	public interface IPPrChangeObserver {
		void setPPrChangeIDObserver(StringProperty id);

		void setPPrChangeDateObserver(StringProperty date);

		void setPPrChangeAuthorObserver(StringProperty author);

		void setPPrChangeEnd(RevisionsProperties revisionsProperties);
	}

	protected WeakReference<IPPrChangeObserver> _observer;
	/**
	 * Created at each start and cleared at each end; it is the only state shared by the three
	 * callbacks.
	 */
	protected RevisionsProperties _currentRevisionsProperties;

	public DocxPPrChangeHandler(IDocxDocument docx, IPPrChangeObserver observer) {
		super("pPrChange");
		_observer = new WeakReference<IPPrChangeObserver>(observer);
		// Built once in the constructor, so one DocxRevisionsPPrHandler instance serves every
		// pPrChange this handler reads.
		_sequenceDescription = new OOXMLSequenceDescriptor[] {
				new DocxSequenceDescriptor("pPr", new DocxRevisionsPPrHandler(this, docx)), };
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(name, attributes, parser);
		_currentRevisionsProperties = new RevisionsProperties();
		String id = getAttribute(attributes, "id", parser);
		String author = getAttribute(attributes, "author", parser);
		String date = getAttribute(attributes, "date", parser);
		// Each attribute is reported only when present: a missing author makes no call.
		if (id != null)
			_observer.get().setPPrChangeIDObserver(new StringProperty(id));
		if (author != null)
			_observer.get().setPPrChangeAuthorObserver(new StringProperty(author));
		if (date != null)
			_observer.get().setPPrChangeDateObserver(new StringProperty(date));
	}

	@Override
	public void OnPPrFinished(ParagraphProperties properties) throws OOXMLException {
		// Wrapped in a ContainerProperty so the whole paragraph property set can be stored under
		// the pPrChange key.
		_currentRevisionsProperties.setProperty(RevisionsProperties.pPrChange, new ContainerProperty(properties));
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		// If no pPr was read, the observer still receives a RevisionsProperties, with no pPrChange
		// set by this handler.
		_observer.get().setPPrChangeEnd(_currentRevisionsProperties);
		_currentRevisionsProperties = null;
	}
}
