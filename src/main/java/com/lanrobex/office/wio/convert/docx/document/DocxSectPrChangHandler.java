/*
 * Reads a sectPrChange element, which records a revision to section settings. The id, author and
 * date attributes go to the observer as soon as the tag starts. The nested sectPr is parsed by
 * DocxRevisionsSectPrHandler, with this object as its observer, and its SectionProperties are
 * wrapped into a RevisionsProperties. That object is handed over when the tag ends.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.RevisionsChange.DocxRevisionsSectPrHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxSectPrChangHandler extends OOXMLSequenceHandler implements DocxRevisionsSectPrHandler.IDocxSectPrObserver
{
	public interface ISectPrChangeObserver
	{
		public void setSectPrChangeIDObserver(StringProperty sectPrChangeId);

		public void setSectPrChangeDateObserver(StringProperty sectPrChangeDate);

		public void setSectPrChangeAuthorObserver(StringProperty sectPrChangeAuthor);

		public void setSectPrChangeEnd(RevisionsProperties revisionsProperties);
	}

	protected WeakReference<ISectPrChangeObserver> _observer;

	/**
	 * Collects the nested sectPr result; OnTagEnd hands it to the observer and clears it, and
	 * SectPrFinished recreates it on demand.
	 */
	protected RevisionsProperties _currentRevisionsProperties;

	public DocxSectPrChangHandler(IDocxDocument _document, ISectPrChangeObserver observer)
	{
		super("sectPrChange");

		_observer = new WeakReference<DocxSectPrChangHandler.ISectPrChangeObserver>(observer);

		// Only a sectPr child is listed, and its handler reports back through SectPrFinished
		// below.
		_sequenceDescription = new OOXMLSequenceDescriptor[] { new DocxSequenceDescriptor("sectPr", new DocxRevisionsSectPrHandler(_document, this)) };

		_currentRevisionsProperties = new RevisionsProperties();

	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser poiDocxParser) throws OOXMLException
	{
		super.StartParsingTag(name, attributes, poiDocxParser);

		String id = getAttribute(attributes, "id", poiDocxParser);
		String author = getAttribute(attributes, "author", poiDocxParser);
		String date = getAttribute(attributes, "date", poiDocxParser);

		// Each attribute is wrapped in a StringProperty and forwarded before any child content is
		// parsed.
		_observer.get().setSectPrChangeIDObserver(new StringProperty(id));
		_observer.get().setSectPrChangeDateObserver(new StringProperty(date));
		_observer.get().setSectPrChangeAuthorObserver(new StringProperty(author));

	}

	@Override
	protected void OnTagEnd(OOXMLParser poiDocxParser) throws OOXMLException
	{
		super.OnTagEnd(poiDocxParser);

		_observer.get().setSectPrChangeEnd(_currentRevisionsProperties);
		// The field stays null until the next nested sectPr finishes, so a later sectPrChange
		// without a sectPr child passes null to setSectPrChangeEnd.
		_currentRevisionsProperties = null;

	}

	@Override
	public void SectPrFinished(OOXMLParser poiDocxParser, SectionProperties sectPrProperties) throws OOXMLException
	{
		// after being reset to null, start over with a fresh object
		if (_currentRevisionsProperties == null)
		{
			_currentRevisionsProperties = new RevisionsProperties();
		}
		// The nested section settings are stored under key 1808, wrapped as a ContainerProperty.
		_currentRevisionsProperties.setProperty(1808, new ContainerProperty(sectPrProperties));

	}

}
