/*
 * Builds one SectionProperties object for each sectPr element. StartParsingTag creates the object,
 * then each child element in the sequence descriptor is parsed by its own handler. Some handlers
 * call back into this class through the observer interfaces it implements: page size, margins,
 * numbering, columns and section revision. Others call small WeakConsumer adapters for headers,
 * footers, note properties, section type and title page, and each callback writes one property
 * key. When the tag ends, the filled object is passed to the IDocxSectPrObserver, and header and
 * footer references are turned into numeric IDs through the document.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.BooleanValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.ColumnsProperty;
import com.lanrobex.office.wio.docmodel.properties.ContainerProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.NoteDefinitionProperty;
import com.lanrobex.office.wio.docmodel.properties.RevisionsProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.StringProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxSectPrHandler extends OOXMLSequenceHandler implements DocxPgSzHandler.IDocxPgSzObserver,
		DocxPgMarHandler.IDocxPgMarObserver, DocxPgNumTypeHandler.IDocxPgNumTypeObserver,
		DocxSectColsHandler.IDocxSectColsObserver, DocxSectPrChangHandler.ISectPrChangeObserver
{

	public interface IDocxSectPrObserver
	{
		public void SectPrFinished(OOXMLParser poiDocxParser, SectionProperties sectionSettings) throws OOXMLException;
	}
	
	/**
	 * The nested consumers each hold this handler weakly and write into its _sectionSettings, so
	 * they work only while a sectPr is being parsed, after StartParsingTag has created that
	 * object.
	 */
	static class EndnotePropertiesConsumer extends WeakConsumer<DocxSectPrHandler>
			implements NotePropertiesHandler.INotePropertiesConsumer
	{
		public EndnotePropertiesConsumer(DocxSectPrHandler consumer)
		{
			super(consumer);
		}

		@Override
		public void consumeNoteProperties(NoteDefinitionProperty noteProperties) throws OOXMLException
		{
			// Endnote properties go under key 316; the footnote variant below uses 315.
			_consumer.get()._sectionSettings.setProperty(316, noteProperties);
		}

	}

	
	static class FootnotePropertiesConsumer extends WeakConsumer<DocxSectPrHandler>
			implements NotePropertiesHandler.INotePropertiesConsumer
	{
		public FootnotePropertiesConsumer(DocxSectPrHandler consumer)
		{
			super(consumer);
		}

		@Override
		public void consumeNoteProperties(NoteDefinitionProperty noteProperties) throws OOXMLException
		{
			_consumer.get()._sectionSettings.setProperty(315, noteProperties);
		}

	}

	static class FooterConsumer extends WeakConsumer<DocxSectPrHandler> implements HeaderFooterHandler.IDocxHeaderFooterConsumer
	{
		public FooterConsumer(DocxSectPrHandler consumer)
		{
			super(consumer);
		}

		@Override
		public void setHeaderFooter(String type, String relID)
		{
			// Forwards with the FOOTER marker so that setHeaderFooter looks up a footer ID.
			_consumer.get().setHeaderFooter(FOOTER, type, relID);
		}

	}

	static class HeaderConsumer extends WeakConsumer<DocxSectPrHandler> implements HeaderFooterHandler.IDocxHeaderFooterConsumer
	{
		public HeaderConsumer(DocxSectPrHandler consumer)
		{
			super(consumer);
		}

		@Override
		public void setHeaderFooter(String type, String relID)
		{
			_consumer.get().setHeaderFooter(HEADER, type, relID);
		}

	}

	static class SectionTypeConsumer extends WeakConsumer<DocxSectPrHandler> implements StringValueHandler.IStringValueConsumer
	{
		public SectionTypeConsumer(DocxSectPrHandler c)
		{
			super(c);
		}

		@Override
		public void consumeValue(OOXMLStringValue value) throws OOXMLException
		{
			// A type element without a value throws OOXMLException instead of taking a default.
			if (value.IsDefault())
				throw new OOXMLException();

			String str = value.GetValue();
			int iType = 0;
			// Mapping: continuous gives 2, evenPage 3, nextColumn 1 and oddPage 4; any other
			// string, for example nextPage, keeps 0, and the result is stored under key 300.
			if (str.compareTo("continuous") == 0)
				iType = 2;
			else if (str.compareTo("evenPage") == 0)
				iType = 3;
			else if (str.compareTo("nextColumn") == 0)
				iType = 1;
			else if (str.compareTo("oddPage") == 0)
				iType = 4;
			_consumer.get()._sectionSettings.setProperty(300, IntProperty.create(iType));
		}
	}

	static class TitlePageConsumer extends WeakConsumer<DocxSectPrHandler> implements BooleanValueHandler.IBooleanValueConsumer
	{
		public TitlePageConsumer(DocxSectPrHandler c)
		{
			super(c);
		}

		@Override
		public void consumeValue(OOXMLBooleanValue value) throws OOXMLException
		{
			boolean b;

			// An on/off element without a value counts as on, so a bare titlePg element stores
			// true under key 325.
			if (value.IsDefault())
				b = true;
			else
				b = value.GetValue().booleanValue();

			_consumer.get()._sectionSettings.setProperty(325, BooleanProperty.create(b));

		}
	}

	/**
	 * Markers that FooterConsumer and HeaderConsumer pass to setHeaderFooter to choose between
	 * getFooterID and getHeaderID.
	 */
	private static int FOOTER = 0;
	private static int HEADER = 1;

	/**
	 * Held weakly and set only when a non-null document is given; setHeaderFooter dereferences it.
	 */
	protected WeakReference<IDocxDocument> _docx;

	protected EndnotePropertiesConsumer _endnoteConsumer;

	protected FooterConsumer _footerConsumer;

	protected FootnotePropertiesConsumer _footnoteConsumer;

	protected HeaderConsumer _headerConsumer;

	/**
	 * Held weakly and set only for a non-null consumer; OnTagEnd reports through it.
	 */
	protected WeakReference<IDocxSectPrObserver> _observer;

	/**
	 * Settings for the sectPr being parsed. Each StartParsingTag replaces it with a new object, so
	 * a reference an observer received in SectPrFinished is not written to by the next section.
	 */
	protected SectionProperties _sectionSettings;

	public DocxSectPrHandler(IDocxDocument document, IDocxSectPrObserver consumer)
	{
		super("sectPr");

		if (document != null)
		{
			_docx = new WeakReference<IDocxDocument>(document);
		}

		if (consumer != null)
		{
			_observer = new WeakReference<DocxSectPrHandler.IDocxSectPrObserver>(consumer);
		}

		_footnoteConsumer = new FootnotePropertiesConsumer(this);
		_endnoteConsumer = new EndnotePropertiesConsumer(this);
		_headerConsumer = new HeaderConsumer(this);
		_footerConsumer = new FooterConsumer(this);

		// Each child tag is bound to its handler here. These handler instances are created once
		// and shared by every sectPr this object parses. The sectPrChange entry reports back
		// through the ISectPrChangeObserver methods at the end of this class.
		_sequenceDescription = new OOXMLSequenceDescriptor[] {
				new DocxSequenceDescriptor("headerReference", new HeaderFooterHandler("headerReference",
						_headerConsumer)),
				new DocxSequenceDescriptor("footerReference", new HeaderFooterHandler("footerReference",
						_footerConsumer)),
				new DocxSequenceDescriptor("footnotePr", new NotePropertiesHandler("footnotePr", _footnoteConsumer)),
				new DocxSequenceDescriptor("endnotePr", new NotePropertiesHandler("endnotePr", _endnoteConsumer)),
				new DocxSequenceDescriptor("type", new StringValueHandler("type", new SectionTypeConsumer(this))),
				new DocxSequenceDescriptor("pgSz", new DocxPgSzHandler(this)),
				new DocxSequenceDescriptor("pgMar", new DocxPgMarHandler(this)),
				new DocxSequenceDescriptor("pgNumType", new DocxPgNumTypeHandler(this)),
				new DocxSequenceDescriptor("cols", new DocxSectColsHandler(this)),
				new DocxSequenceDescriptor("titlePg", new BooleanValueHandler("titlePg", new TitlePageConsumer(this))),
				new DocxSequenceDescriptor("sectPrChange", new DocxSectPrChangHandler(document,this))

		};
	}

	@Override
	protected void OnTagEnd(OOXMLParser poiDocxParser) throws OOXMLException
	{
		// The observer gets the same object this handler filled, not a copy.
		_observer.get().SectPrFinished(poiDocxParser, _sectionSettings);
	}

	@Override
	public void StartParsingTag(String name, Attributes attributes, OOXMLParser poiDocxParser) throws OOXMLException
	{
		super.StartParsingTag(name, attributes, poiDocxParser);

		// A fresh object for each element, so properties from one section never carry into the
		// next.
		_sectionSettings = new SectionProperties();
	}

	@Override
	public void setBottomMargin(int bottomMargin)
	{
		_sectionSettings.setProperty(305, IntProperty.create(bottomMargin));
	}

	@Override
	public void setColumnCount(int columnCount)
	{
		_sectionSettings.setProperty(312, IntProperty.create(columnCount));
	}

	@Override
	public void setColumns(ColumnsProperty columnsProperty) {
		_sectionSettings.setProperty(317,columnsProperty);
		
	}
	
	@Override
	public void setCountBegin(int countBegin)
	{
		_sectionSettings.setProperty(311, IntProperty.create(countBegin));
	}

	@Override
	public void setColumnSpace(int columnSpace)
	{
		_sectionSettings.setProperty(313, IntProperty.create(columnSpace));
	}

	@Override
	public void setDrawColumnLine(boolean drawColumnLine)
	{
		_sectionSettings.setProperty(314, BooleanProperty.create(drawColumnLine));
	}

	@Override
	public void setEqualWidth(boolean EqualWidth)
	{
		_sectionSettings.setProperty(318, BooleanProperty.create(EqualWidth));
	}

	@Override
	public void setGutterSize(int gutterSize)
	{
		_sectionSettings.setProperty(308, IntProperty.create(gutterSize));
	}

	public void setHeaderFooter(int type, String pageType, String rsID)
	{
		// A reference that lacks its type or relationship id is ignored.
		if (pageType == null || rsID == null)
			return;
		int iPageType = 0;
		// default maps to 0, even to 1 and first to 2, and any other type falls back to 0. That
		// index picks the key from SectionProperties.Headers or Footers, so a first header
		// resolving to ID 5 stores 5 under Headers[2].
		if (pageType.compareTo("default") == 0)
			iPageType = 0;
		else if (pageType.compareTo("even") == 0)
			iPageType = 1;
		else if (pageType.compareTo("first") == 0)
			iPageType = 2;

		if (type == HEADER)
		{
			int ID = _docx.get().getHeaderID(iPageType, rsID);
			// A lookup result of -1 writes no property.
			if (ID != -1)
			{
				_sectionSettings.setProperty(SectionProperties.Headers[iPageType],
						IntProperty.create(ID));
			}
		}
		else if (type == FOOTER)
		{
			int ID = _docx.get().getFooterID(iPageType, rsID);
			if (ID != -1)
			{
				_sectionSettings.setProperty(SectionProperties.Footers[iPageType],
						IntProperty.create(ID));
			}
		}
	}

	@Override
	public void setLandscape(boolean landscape)
	{
		// landscapeOrPortrait 
		if (landscape)
			_sectionSettings.setProperty(301,
					IntProperty.create(1));
		else
			_sectionSettings.setProperty(301,
					IntProperty.create(0));
	}

	@Override
	public void setLeftMargin(int leftMargin)
	{
		_sectionSettings.setProperty(306, IntProperty.create(leftMargin));
	}

	@Override
	public void setPageHeight(int pageHeight)
	{
		_sectionSettings.setProperty(302, IntProperty.create(pageHeight));

	}

	@Override
	public void setPageWidth(int pageWidth)
	{
		_sectionSettings.setProperty(303, IntProperty.create(pageWidth));

	}

	@Override
	public void setRightMargin(int rightMargin)
	{
		_sectionSettings.setProperty(307, IntProperty.create(rightMargin));
	}

	@Override
	public void setSizeToFooter(int sizeToFooter)
	{
		_sectionSettings.setProperty(309, IntProperty.create(sizeToFooter));
	}

	@Override
	public void setSizeToHeader(int sizeToHeader)
	{
		_sectionSettings.setProperty(310, IntProperty.create(sizeToHeader));
	}

	@Override
	public void setTopMargin(int topMargin)
	{
		_sectionSettings.setProperty(304, IntProperty.create(topMargin));
	}

	@Override
	public void setSectPrChangeIDObserver(StringProperty sectPrChangeId) {
		// The revision's id, date and author from DocxSectPrChangHandler land on the outer section
		// under keys 399, 397 and 398, and its section settings under 396 through
		// setSectPrChangeEnd.
		_sectionSettings.setProperty(399, sectPrChangeId);
	
		
	}

	@Override
	public void setSectPrChangeDateObserver(StringProperty sectPrChangeDate) {
		_sectionSettings.setProperty(397, sectPrChangeDate);
	}

	@Override
	public void setSectPrChangeAuthorObserver(StringProperty sectPrChangeAuthor) {
		_sectionSettings.setProperty(398, sectPrChangeAuthor);
	}

	@Override
	public void setSectPrChangeEnd(RevisionsProperties revisionsProperties) {
		_sectionSettings.setProperty(396,new ContainerProperty(revisionsProperties));
	}

}
