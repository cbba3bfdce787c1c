/*
 * Collects one conditional table-style format from a tblStylePr element and passes it, with the
 * element's type attribute, to an observer. StartParsingTag reads the type and creates a fresh
 * TableStyle.TableFormat. The five child handlers set up in the constructor call back into this
 * object, and each callback stores its properties in that format. OnTagEnd then hands the filled
 * format to the observer. The callbacks write into _format, so they depend on StartParsingTag
 * having run first for the current element.
 */
package com.lanrobex.office.wio.convert.docx.styles;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.document.DocxPPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxRPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxTblPrExHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxTblPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxTblTrPrHandler;
import com.lanrobex.office.wio.convert.docx.document.DocxTcPrHandler;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.docmodel.properties.CellProperties;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;
import com.lanrobex.office.wio.docmodel.properties.SpanProperties;
import com.lanrobex.office.wio.docmodel.properties.TableProperties;
import com.lanrobex.office.wio.docmodel.properties.TableRowProperties;
import com.lanrobex.office.wio.docmodel.style.TableStyle;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxTblStylePrHandler extends OOXMLSequenceHandler implements
		DocxPPrHandler.IDocxPPrObserver,
		DocxRPrHandler.IDocxRPrObserver,
		DocxTblPrExHandler.IDocxTblPrConsumer,
		DocxTblTrPrHandler.IDocxTblTrPrConsumer,
		DocxTcPrHandler.IDocxTcPrConsumer{

	public interface IDocxTblStylePrObserver {
		void setTblStyleProperties(TableStyle.TableFormat format, String type);
	}
	/**
	 * Held weakly so this handler does not keep the observer reachable; it stays null when the
	 * constructor receives a null observer.
	 */
	protected WeakReference<IDocxTblStylePrObserver> _observer;
	
	/**
	 * A new format is created for each tblStylePr element, so a format already passed to the
	 * observer is not touched by later callbacks.
	 */
	protected TableStyle.TableFormat _format;
	/**
	 * Raw value of the type attribute of the current element, as getAttribute returned it.
	 */
	String _type;
	
	public DocxTblStylePrHandler(IDocxTblStylePrObserver observer, IDocxDocument document) {
		super("tblStylePr");
		if(observer != null) {
			_observer = new WeakReference<IDocxTblStylePrObserver>(observer);
		}
		
		// The array size must match the five descriptors filled below; adding a child handler
		// means growing it.
		OOXMLSequenceDescriptor[] sequenceDescriptors = new OOXMLSequenceDescriptor[5];
		int i=0;
		sequenceDescriptors[i++] = new DocxSequenceDescriptor("pPr", new DocxPPrHandler(this, document));
		sequenceDescriptors[i++] = new DocxSequenceDescriptor("rPr", new DocxRPrHandler(this, document));
		// Table-level results come back through setTableProperties, which this class implements as
		// a table-properties consumer.
		sequenceDescriptors[i++] = new DocxSequenceDescriptor("tblPr", new DocxTblPrHandler(this, document));
		sequenceDescriptors[i++] = new DocxSequenceDescriptor("trPr", new DocxTblTrPrHandler(this));
		sequenceDescriptors[i++] = new DocxSequenceDescriptor("tcPr", new DocxTcPrHandler(this, document));
		_sequenceDescription = sequenceDescriptors;
	}

	/**
	 * Only the paragraph properties are kept; the span and section properties passed alongside are
	 * ignored here.
	 */
	@Override
	public void OnPPrFinished(ParagraphProperties paraProperties,
			SpanProperties spanProperties, SectionProperties sectionProperties)
			throws OOXMLException {
		_format.setPragraphProps(paraProperties);
	}

	@Override
	public void OnRPrFinished(SpanProperties spanProperties)
			throws OOXMLException {
		_format.setSpanProps(spanProperties);
	}

	@Override
	protected void OnTagEnd(OOXMLParser ooxmlParser) throws OOXMLException {
		super.OnTagEnd(ooxmlParser);
		// The observer gets the same format object the child callbacks filled, together with the
		// type read at the start of the element.
		_observer.get().setTblStyleProperties(_format, _type);
	}

	@Override
	public void StartParsingTag(String formatTagName, Attributes attrlist,
			OOXMLParser ooxmlParser) throws OOXMLException {
		super.StartParsingTag(formatTagName, attrlist, ooxmlParser);
		
		// Both fields are overwritten for every element, so nothing carries over from a previous
		// tblStylePr.
		_type = getAttribute(attrlist, "type", ooxmlParser);
		_format = new TableStyle.TableFormat();
	}

	@Override
	public void setTableProperties(TableProperties tblProperties) {
		_format.setTableProps(tblProperties);		
	}
	
	@Override
	public void setTableRowProperties(TableRowProperties trProperties) {
		_format.setRowProps(trProperties);
		
	}
	
	@Override
	public void setTcProperties(CellProperties cellProperties) {
		_format.setCellProps(cellProperties);
	}
}
