package com.lanrobex.office.wio.convert.docx.RevisionsChange;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The sectPr inside sectPrChange (the section properties from before a tracked change). Only the
 * fact of the change is kept: its content is read past and an empty set of properties is
 * reported.
 */
public class DocxRevisionsSectPrHandler extends OOXMLFixedTagWithChildrenHandler {

	public interface IDocxSectPrObserver {
		void SectPrFinished(OOXMLParser parser, SectionProperties sectionSettings) throws OOXMLException;
	}

	protected WeakReference<IDocxSectPrObserver> _observer;

	public DocxRevisionsSectPrHandler(IDocxDocument document, IDocxSectPrObserver observer) {
		super("sectPr");
		_observer = new WeakReference<IDocxSectPrObserver>(observer);
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String tagName, Attributes attr) throws SAXException {
		parser.StartUnknownTag();
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		super.OnTagEnd(parser);
		IDocxSectPrObserver observer = _observer.get();
		if (observer != null)
			observer.SectPrFinished(parser, new SectionProperties());
	}
}
