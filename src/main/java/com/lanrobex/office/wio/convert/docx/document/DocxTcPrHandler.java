/*
 * Builds the CellProperties of one table cell from a cell-properties element whose children are
 * described, in order, by a nine-entry sequence descriptor. StartParsingTag makes a fresh
 * CellProperties, each child handler writes into it through this class's observer methods or a
 * nested consumer, and OnTagEnd delivers it. The tcMar margins go through the separate
 * CellMarginHandler, because their side elements use the same width observer interface as tcW but
 * need a property per side.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.IntegerValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

// 	CT_TcPr
public class DocxTcPrHandler extends OOXMLSequenceHandler 
	implements DocxTblWHandler.ITblWObserver, DocxBorderHandler.IDocxBorderObserver
	, DocxShadeHandler.IDocxShadeObserver, CnfStyleHandler.IDocxCnfStylebserver	
{
	protected CellProperties _cellProps;
	protected WeakReference<IDocxTcPrConsumer> _consumer;
	protected WeakReference<IDocxDocument> _docx;
	
	/**
	 * A separate observer, so that margin widths do not reach this class's own SetTblWidth, which
	 * stores the cell width.
	 */
	protected CellMarginHandler _cellMarginHandler;
	
	static class HMergeValueConsumer extends WeakConsumer<DocxTcPrHandler> implements StringValueHandler.IStringValueConsumer
	{
		public HMergeValueConsumer(DocxTcPrHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException 
		{
			// a missing value means "continue"
			if (!val.IsDefault() && "continue".compareTo(val.GetValue()) != 0)
			{
				_consumer.get()._cellProps.setProperty(522, IntProperty.create(0));
			}
			else
			{
				_consumer.get()._cellProps.setProperty(522, IntProperty.create(1));				
			}			
		}
	}

	static class VMergeValueConsumer extends WeakConsumer<DocxTcPrHandler> implements StringValueHandler.IStringValueConsumer
	{
		public VMergeValueConsumer(DocxTcPrHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// a missing value means "continue"
			if (!val.IsDefault() && val.GetValue().compareTo("continue") != 0)
			{
				_consumer.get()._cellProps.setProperty(519, IntProperty.create(0));
			}
			else
			{
				_consumer.get()._cellProps.setProperty(519, IntProperty.create(1));
			}
		}
	
	}
	
	static class GridSpanValueConsumer extends WeakConsumer<DocxTcPrHandler> implements IntegerValueHandler.IIntegerValueConsumer
	{
		public GridSpanValueConsumer(DocxTcPrHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLIntegerValue val)
				throws OOXMLException {
			// The span count is stored unchanged; gridSpan val=3 stores 3.
			_consumer.get()._cellProps.setProperty(501, IntProperty.create(val.GetValue()));
			
		}
	}

	static class VAlignValueConsumer extends WeakConsumer<DocxTcPrHandler> implements StringValueHandler.IStringValueConsumer
	{
		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// vAlign must carry a value; a bare element raises OOXMLException.
			if (val.IsDefault())
			{
				throw new OOXMLException();
			}
			String str = val.GetValue();
			
			// -1 marks "no match". The codes are not in document order: bottom maps to 3 and both
			// to 2, so "bottom" stores 3.
			int propVal = -1;
			if (str.compareTo("top")==0)
			{
				propVal = 0;
			}
			else if (str.compareTo("center")==0)
			{
				propVal = 1;
			}
			else if (str.compareTo("bottom")==0)
			{
				propVal = 3;
			}
			else if (str.compareTo("both")==0)
			{
				propVal = 2;
			}
			if (propVal == -1)
			{
				// Any value outside the four listed ones ends in an AssertionError rather than a
				// stored property.
				throw new AssertionError();
			}
			_consumer.get()._cellProps.setProperty(514, IntProperty.create(propVal));
		}

		public VAlignValueConsumer(DocxTcPrHandler consumer) {
			super(consumer);
		}
	}

	public static interface IDocxTcPrConsumer
	{
		public void setTcProperties(CellProperties cp);
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException 
	{
		_consumer.get().setTcProperties(_cellProps);
	}

	public DocxTcPrHandler(IDocxTcPrConsumer consumer, IDocxDocument docx) {
		super("tcPr");
		if (docx != null)
		{
			_docx = new WeakReference<IDocxDocument>(docx);
		}
		// The consumer reference is created only when consumer and docx are different objects.
		if (docx != consumer)
		{
			_consumer = new WeakReference<IDocxTcPrConsumer>(consumer);
		}
		_cellMarginHandler = new CellMarginHandler(this);
		// Entry order fixes the expected child order; docx must be non-null here, since getTheme
		// is called on it for the border and shading handlers.
		_sequenceDescription = new OOXMLSequenceDescriptor[9];
		_sequenceDescription[0] = new DocxSequenceDescriptor("cnfStyle", new CnfStyleHandler(this));
		_sequenceDescription[1] = new DocxSequenceDescriptor("tcW", new DocxTblWHandler(this, "tcW"));
		_sequenceDescription[2] = new DocxSequenceDescriptor("gridSpan", 
				new IntegerValueHandler("gridSpan", new GridSpanValueConsumer(this)));
		_sequenceDescription[3] = new DocxSequenceDescriptor("vMerge", 
				new StringValueHandler("vMerge", new VMergeValueConsumer(this)));
		_sequenceDescription[4] = new DocxSequenceDescriptor("tcBorders", 
				new DocxTblBorderHandler(this, docx.getTheme()));
		_sequenceDescription[5] = new DocxSequenceDescriptor("shd", 
				new DocxShadeHandler(this, docx.getTheme()));
		_sequenceDescription[6] = new DocxSequenceDescriptor("tcMar",
				new DocxTblCellMarginsHandler(_cellMarginHandler, "tcMar"));
		_sequenceDescription[7] = new DocxSequenceDescriptor("vAlign",
				new StringValueHandler("vAlign", new VAlignValueConsumer(this)));
		_sequenceDescription[8] = new DocxSequenceDescriptor("hMerge",
				new StringValueHandler("hMerge", new HMergeValueConsumer(this)));

	}

	public void SetTblWidth(WidthProperty width, String tagName) 
	{
		// Only the tcW handler reports here, so tagName is not examined.
		_cellProps.setProperty(503, width);
	}

	public void StartParsingTag(String fullTagName, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(fullTagName, attributes, parser);
		// A new object per cell keeps an already delivered CellProperties from being changed by
		// the next cell.
		_cellProps = new CellProperties();
		
	}

	static class CellMarginHandler extends WeakConsumer<DocxTcPrHandler> implements DocxTblWHandler.ITblWObserver
	{
		public CellMarginHandler(DocxTcPrHandler consumer) {
			super(consumer);
		}

		public void SetTblWidth(WidthProperty w, String tagName) 
		{
			// Relies on DocxTblWHandler passing the stripped local name; a margin side other than
			// top, bottom, left or right, such as start, raises AssertionError.
			int propName = -1;
			if (tagName.compareTo("top") == 0)
			{
				propName = 504;
			}
			else if (tagName.compareTo("bottom") == 0)
			{
				propName = 505;
			}
			else if (tagName.compareTo("left") == 0)
			{
				propName = 506;
			}
			else if (tagName.compareTo("right") == 0)
			{
				propName = 507;
			}
			
			if (propName == -1)
			{
				throw new AssertionError();
			}
			_consumer.get()._cellProps.setProperty(propName, w);
		}
	}

	public void setBorder(String borderName, BorderProperty border) 
	{
		// 0 serves as "no match" because none of the eight border names maps to 0; an unknown name
		// raises AssertionError.
		int propName = 0;
		if (borderName.compareTo("top") == 0)
			propName = 508;
		else if (borderName.compareTo("bottom") == 0)
			propName= 509;
		else if (borderName.compareTo("left") == 0)
			propName = 510;
		else if (borderName.compareTo("right") == 0)
			propName = 511;
		else if (borderName.compareTo("insideH") == 0)
			propName = 512;
		else if (borderName.compareTo("insideV") == 0)
			propName = 513;
		else if (borderName.compareTo("tl2br") == 0)
			propName = 520;
		else if (borderName.compareTo("tr2bl") == 0)
			propName = 521;
		
		
		if (propName == 0)
		{
			throw new AssertionError();
		}
		_cellProps.setProperty(propName, border);
	}

	public void setCnfStyle(int bitMask) {
		_cellProps.setProperty(518, IntProperty.create(bitMask));
		
	}

	/**
	 * The shade handler reports color, fill and pattern separately, and each is stored under its
	 * own property.
	 */
	public void setShadeColor(ColorProperty color) {
		_cellProps.setProperty(515, color);
	}

	public void setShadeFill(ColorProperty fill) {
		_cellProps.setProperty(516, fill);
	}

	public void setShadePattern(IntProperty pattern) {
		_cellProps.setProperty(517, pattern);
	}

}
